package app.userinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gmiles.drinkcounter.bean.BasicInfo;

/**
 * The user's basic info (as filled in on the "my info" page), kept as JSON.
 */
public class UserInfoManager {
    private static final String SP_NAME = "user_info";
    private static final String KEY_BASIC_INFO = "basic_info";
    private static UserInfoManager instance;
    private final SharedPreferences sp;

    private UserInfoManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager(context);
        }
        return instance;
    }

    /**
     * Null while the user has not filled in the info.
     */
    public BasicInfo getBasicInfo() {
        String json = sp.getString(KEY_BASIC_INFO, "");
        return TextUtils.isEmpty(json) ? null : com.alibaba.fastjson.JSONObject.parseObject(json, BasicInfo.class);
    }
}
