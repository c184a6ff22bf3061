package login;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import account.AccountDataManager;

/**
 * Whether a user is logged in; when not, opens the login page.
 */
public class LoginChecker {

    public static boolean checkLogin(Context context) {
        if (AccountDataManager.isLoggedIn(context)) {
            return true;
        }
        ARouter.getInstance().build("/account/login").navigation();
        return false;
    }
}
