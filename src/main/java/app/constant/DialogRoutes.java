/*
 * Holds the route strings for the common dialog page and the debug user-info page.
 */
package app.constant;

public interface DialogRoutes {

    /**
     * 弹窗页路由
     */
    String dialogPath = "/common/dialog";


    /**
     * 修改用户信息页路由
     */
    String modifyInfoPath = "/debug/modifyinfo";
}
