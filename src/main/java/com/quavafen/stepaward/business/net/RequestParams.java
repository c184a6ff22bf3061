/*
 * Builds the server addresses and the device and account parameters sent with API calls. The URL
 * methods choose between production and test hosts from DebugConfig flags, preferring a host set
 * in EnvironmentConfig over the fixed staging one. buildRequestParams produces the body
 * parameters, and buildHeaderParams produces the header block that ApiJsonRequest serialises into
 * its Authorization header; both sign the device id and, when available, the IMEI. Both swallow
 * any exception and return whatever was filled in up to that point.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.quavafen.base.test.DeviceIdHelper;
import com.quavafen.base.utils.EncryptUtils;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.business.test.EnvironmentConfig;
import com.quavafen.stepaward.business.utils.CryptoUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.stepaward.business.AppVersion;

import app.channel.PrefsStore;
import app.config.AppConfig;
import account.AccountDataManager;
import channel.ChannelHelper;
import device.DeviceUtils;
import util.PackageUtils;
import util.DeviceInfo;
import util.DigestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class RequestParams {
    public static String baseValue = "";

    public static String getBaseUrl() {
        // Defaults to the test server, which matters only in base test mode.
        return getBaseUrl(true);
    }

    public static String getBaseUrl(boolean useTestServer) {
        // In base test mode the tool URL is used; outside it, the production portal address is
        // returned whatever useTestServer is.
        if (DebugConfig.isBaseTestMode()) {
            return getToolUrl(useTestServer);
        } else {
            // 正式地址
            return "https://portal.example/";
        }
    }

    /**
     * The given host, or the base URL when it is empty.
     */
    public static String buildBaseUrl(String host) {
        // A null or zero-length host falls back to getBaseUrl().
        return TextUtils.isEmpty(host) ? getBaseUrl() : host;
    }

    public static String getToolUrl(boolean useTestServer) {
        if (useTestServer) {
            String url = EnvironmentConfig.getTestBaseUrl();
            // getTestBaseUrl must not return null, since isEmpty is called on it; an empty
            // override falls through to the fixed staging address.
            if (!url.isEmpty()) {
                return url;
            }
            return "http://staging.portal.example/";
        }
        // 正式地址
        return "https://utility.portal.example/";
    }

    public static String getHuyiUrl() {
        // Makes the same production-or-staging choice as getToolUrl, keyed on the helper test mode
        // instead.
        if (DebugConfig.isHuyiTestMode()) {
            String url = EnvironmentConfig.getTestHuyiUrl();
            if (!url.isEmpty()) {
                return url;
            }
            return "https://staging.helper.example/";
        }
        // 正式地址
        return "https://helper.example/";
    }

    /**
     * Appends path directly to the host that getHuyiUrl would return, without adding or removing a
     * slash.
     */
    public static String buildHuyiUrl(String path) {
        if (DebugConfig.isHuyiTestMode()) {
            String url = EnvironmentConfig.getTestHuyiUrl();
            if (!url.isEmpty()) {
                return url + path;
            }
            return "https://staging.helper.example/" + path;
        }
        return "https://helper.example/" + path;
    }

    /**
     * Produces exactly the same string as buildHuyiUrl for every input.
     */
    public static String buildHuyiPath(String path) {
        if (DebugConfig.isHuyiTestMode()) {
            String url = EnvironmentConfig.getTestHuyiUrl();
            if (!url.isEmpty()) {
                return url + path;
            }
            return "https://staging.helper.example/" + path;
        }

        return "https://helper.example/" + path;
    }

    public static JSONObject buildRequestParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("pversion", String.valueOf(AppVersion.versionCode));
            params.put("signatureD", EncryptUtils.getInstance().sign(DeviceIdHelper.getDeviceId(context), "utf-8"));
            params.put("signatureWebD", EncryptUtils.getInstance().signWithKey(DeviceIdHelper.getDeviceId(context), "utf-8", "", ""));
            params.put("phone", Build.MODEL);
            params.put("cversion", String.valueOf(PackageUtils.getVersionCode(context, context.getPackageName())));
            params.put("cversionname", PackageUtils.getVersionName(context, context.getPackageName()));
            params.put("channel", ChannelHelper.getChannel(context));
            params.put("lang", DeviceInfo.getLanguage(context));
            params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            params.put("imsi", DeviceInfo.getImsi(context));
            params.put("", Build.VERSION.RELEASE);
            // The location and city fields are sent as fixed "-1" values rather than read from the
            // device.
            params.put("lng", "-1");
            params.put("lat", "-1");
            params.put("cityid", "-1");
            params.put("gcityid", "-1");
            params.put("platform", "android");
            params.put("adPlatform", "android");
            params.put("prdid", AppConfig.appCode);
            params.put("time_zone", DeviceInfo.getTimeZone());
            params.put("timezoneid", DeviceInfo.getTimeZoneId());
            params.put("dpi", DeviceUtils.getDpi(context));
            // Fetched through getAccessToken each time the parameters are built; nothing here
            // caches it.
            params.put("access_token", getAccessToken(context));
            params.put("net", DeviceUtils.getNetworkType(context));
            params.put("vendor", Build.MANUFACTURER);
            params.put("", DeviceUtils.getAndroidId(context));
            params.put("activityChannel", PrefsStore.getActivityChannel());
            params.put("", SceneAdSdk.getMdidInfo().getOaid());
            params.put("", DeviceUtils.getAndroidId(context));

            // signatureM signs DeviceUtils' cached IMEI and signatureI signs the value getImei
            // returns; each is added only when its source is non-empty, so either, both or neither
            // may be present.
            String imei = DeviceUtils.getImei(context);
            if (!TextUtils.isEmpty(DeviceUtils.getCachedImei())) {
                params.put("signatureM", CryptoUtils.getInstance().sign(DeviceUtils.getCachedImei(), "utf-8"));
            }
            if (!TextUtils.isEmpty(imei)) {
                params.put("signatureI", CryptoUtils.getInstance().sign(imei, "utf-8"));
            }
        } catch (Exception e) {
            // An exception from any put or helper stops the filling and keeps the keys added so
            // far; callers always get a non-null object.
            e.printStackTrace();
        }
        return params;
    }

    // 用户的token
    public static String getAccessToken(Context context) {
        return AccountDataManager.getToken(context);
    }

    public static String buildSignature(String appCode, String deviceId, long timestamp, String paramString) {
        try {
            // The values are joined into one &-separated string and URL-encoded before hashing, so
            // the separators enter the digest encoded: "&" becomes "%26" and "=" becomes "%3D".
            String signText = appCode + "&" + "deviceId=" + deviceId + "&timestamp=" + timestamp + "&key=" + "" + paramString;
            signText = URLEncoder.encode(signText, "UTF-8");
            return DigestUtils.digest(signText);
        } catch (UnsupportedEncodingException e) {
            Logger.d("生成请求头参数前面错误" + e);
            // UTF-8 is always supported on Java platforms, so this branch is not expected; if it
            // is taken, the method returns null.
            return null;
        }
    }

    public static JSONObject buildHeaderParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            // A null context yields an empty object rather than an exception.
            if (context != null) {
                // One timestamp is read and used both as the "timestamp" value and inside the
                // signature, so the two agree.
                long timestamp = System.currentTimeMillis();
                params.put("", AppConfig.appCode);
                params.put("signatureD", EncryptUtils.getInstance().sign(DeviceIdHelper.getDeviceId(context), "utf-8"));
                params.put("timestamp", timestamp);
                params.put("signature", buildSignature(AppConfig.appCode, DeviceIdHelper.getDeviceId(context), timestamp, ""));
                params.put("adPlatform", "android");
                params.put("platform", "android");
                // These are fixed literals, unlike appVesion and appVersionCode below, which come
                // from the installed package.
                params.put("version", "2.1.5");
                params.put("versionCode", 615);
                params.put("appVesion", PackageUtils.getVersionName(context, context.getPackageName()));
                params.put("appVersionCode", PackageUtils.getVersionCode(context, context.getPackageName()));
                params.put("cversion", String.valueOf(PackageUtils.getVersionCode(context, context.getPackageName())));
                params.put("cversionname", PackageUtils.getVersionName(context, context.getPackageName()));
                params.put("sysVersion", DeviceInfo.getOsVersion());
                params.put("", DeviceInfo.getOsVersion());
                params.put("phoneType", DeviceInfo.getPhoneType());
                params.put("brand", DeviceInfo.getBrand());
                params.put("activityChannel", PrefsStore.getActivityChannel());
                params.put("currentChannel", ChannelHelper.getChannel(context));
                params.put("channel", ChannelHelper.getChannel(context));
                params.put("mobileName", DeviceInfo.getPhoneType());
                params.put("startFrom", "index");
                // Both keys carry the same token value.
                params.put("token", getAccessToken(context));
                params.put("access_token", getAccessToken(context));
                params.put("", SceneAdSdk.getMdidInfo().getOaid());

                // Unlike buildRequestParams, this signs only the IMEI that getImei returns; the
                // cached IMEI is not used.
                String imei = DeviceUtils.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    params.put("signatureI", CryptoUtils.getInstance().sign(imei, "utf-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

}
