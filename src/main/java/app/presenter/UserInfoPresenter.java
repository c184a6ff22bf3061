/*
 * Feeds the "mine" view. onCreate first shows the medal for the locally stored drop count, then
 * fetches the user info from the server. On success, the info is cached both in the presenter and
 * in AccountDataManager and pushed to the view. checkLogin decides from the cached copy whether to
 * open the login route.
 */
package app.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.obraren.sociallib.view.MineView;
import com.youbale.stepcounter.utils.DropUtils;

import account.AccountDataManager;
import app.api.UserApi;
import app.mvp.BasePresenter;

public class UserInfoPresenter extends BasePresenter<MineView>{
    private UserApi userApi;
    private UserInfo userInfo;

    public UserInfoPresenter(Context context, MineView view) {
        super(context, view);
        userApi = new UserApi(context);
    }

    public void checkLogin() {
        // userInfo is set only by a successful loadUserInfo, so before that, or after a failed
        // fetch, checkLogin always navigates to the login route.
        if (userInfo == null || !userInfo.isLogin()) {
            ARouter.getInstance().build("/account/login").navigation();
        }
    }

    public void loadUserInfo() {
        // Failures are ignored, which leaves any earlier userInfo and view state in place.
        userApi.fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo = data;
                AccountDataManager.setUserInfo(data);
                view.updateUserInfo(userInfo);
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });
    }

    //初始化当前用户勋章
    private void initDropModel(){
        DropUtils dropUtils = DropUtils.getInstance(context);
        int dropNumber = dropUtils.getDropNumber();
        // The medal image and the medal name are both derived from the same drop count, and the
        // count is passed along with them.
        view.initMadelDate(dropUtils.getMadelByDrop(dropNumber), dropUtils.getMadelNameByDrop(dropNumber),dropNumber);
    }


    @Override
    public void onCreate() {
        // The medal comes from local data, so the view gets it before the network result arrives.
        initDropModel();
        loadUserInfo();
    }

    @Override
    public void onStart() {

    }

    public void onRefresh() {

    }

    public void onDestroy() {

    }
}
