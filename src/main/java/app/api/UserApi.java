package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.json.JSONObject;

/***
 * 描述：个人中心接口类
 ***/
public class UserApi extends BaseApi {

    /**
     * Authorization type values: phone or wechat.
     */
    public static final String PHONE = "phone";//授权类型：手机
    public static final String WECHAT = "wechat";//授权类型：微信

    /**
     * Only the single-argument constructor sets this; the two-argument constructor leaves it null.
     */
    private Context appContext;

    public UserApi(Context context) {
        super(context);
        appContext = context.getApplicationContext();
    }

    public UserApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    /**
     * 修改用户信息
     *
     * @param data     体参数
     * @param listener 网络请求回调接口
     */
    public void updateWxUserInfo(JSONObject data, NetworkResultHelper listener) {
        // The listener is raw here, but BaseApi reads the result type from the listener's own
        // class. Pass an anonymous NetworkResultHelper<X>. A null data is sent as an empty object.
        request("tool-appbase-service/api/wx/updateWxUserInfo", METHOD_POST, data, listener);
    }

    /**
     * 我的页面信息
     *
     * @param data     体参数
     * @param listener 网络请求回调接口
     */
    public void fetchMyInfo(JSONObject data, NetworkResultHelper listener) {
        request("tool-step-service/api/my/info", METHOD_POST, data, listener);
    }

    /**
     * 我的页简单提现页面
     *
     * @param data     体参数
     * @param listener 网络请求回调接口
     */
    public void fetchUserWithdrawPage(JSONObject data, NetworkResultHelper listener) {
        request("tool-step-service/api/userBalance/getUserWithdrawPage", METHOD_POST, data, listener);
    }

    /**
     * 我的页创建提现订单
     *
     * @param data     体参数
     * @param listener 网络请求回调接口
     */
    public void createWithdraw(JSONObject data, NetworkResultHelper listener) {
        // Each call sends a new create request; this class does no de-duplication.
        request("tool-step-service/api/userCreateWithdraw/CreateWithdraw", METHOD_POST, data, listener);
    }

    /**
     * 退出登录
     * @param data 参数
     * @param listener 网络请求回调接口
     */
    public void logOut(JSONObject data, NetworkResultHelper listener) {
        request("tool-step-service/api/logOut", METHOD_POST, data, listener);
    }

}
