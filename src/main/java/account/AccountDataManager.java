/*
 * Keeps the signed-in user's login token, profile and WeChat display fields in static memory,
 * backed by persistent storage. The token lives in a private SharedPreferences file, while the
 * WeChat avatar URL and nickname go through SpUtils. Each getter fills its static cache from
 * storage only while the cache is empty, and each setter writes to storage before updating the
 * cache. UserInfo is kept only in memory. isLoggedIn depends only on whether a non-empty token can
 * be found.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.utils.SpUtils;

import app.analytics2.SensorsAnalytics;

public class AccountDataManager {
    private static String token;
    private static UserInfo userInfo;
    public static final String prefsName = "account_data_manager";
    public static final String tokenKey = "token";
    public static final String loginKey = "login";
    public static final String wechatAvatarUrlKey = "KEY_WECHAT_AVATAR_URL";
    public static final String wechatNicknameKey = "key_wechat_nickname";
    public static final String wechatTokenKey = "wechat_account_token";

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        AccountDataManager.userInfo = userInfo;
    }

    public static void saveToken(Context context, String token) {
        // The analytics login state is set before the write; a null or empty token marks the user
        // as logged out.
        SensorsAnalytics.setLoginState(!TextUtils.isEmpty(token));
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(tokenKey, token);
        // commit writes synchronously, so the token is on disk by the time saveToken returns.
        editor.commit();
        AccountDataManager.token = token;
    }

    public static String getToken(Context context) {
        // The cache counts as missing whenever it is empty, so after an empty token is saved every
        // call reads storage again. A missing key yields an empty string rather than null.
        if (TextUtils.isEmpty(token)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            token = sharedPreferences.getString(tokenKey, "");
        }
        return token;
    }

    private static String wechatAvatarUrl = "";

    public static String getWechatAvatarUrl() {
        // Same lazy pattern as getToken: an empty stored value leaves the cache empty, so storage
        // is read again on the next call.
        if (TextUtils.isEmpty(wechatAvatarUrl)) {
            wechatAvatarUrl = SpUtils.getString(wechatAvatarUrlKey);
        }
        return wechatAvatarUrl;
    }

    public static void setWechatAvatarUrl(String wechatAvatarUrl) {
        SpUtils.putString(wechatAvatarUrlKey, wechatAvatarUrl);
        AccountDataManager.wechatAvatarUrl = wechatAvatarUrl;
    }

    private static String wechatNickname = "";

    public static String getWechatNickname() {
        if (TextUtils.isEmpty(wechatNickname)) {
            wechatNickname = SpUtils.getString(wechatNicknameKey);
        }
        return wechatNickname;
    }

    public static void setWechatNickname(String wechatNickname) {
        SpUtils.putString(wechatNicknameKey, wechatNickname);
        AccountDataManager.wechatNickname = wechatNickname;
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }
}
