/*
 * Gathers locale, subscriber id, time zone, OS release, model and brand for requests; each call
 * reads the current value, and nothing is cached.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device facts sent with requests.
 */
public class DeviceInfo {

    public static String getLanguage(Context context) {
        // The context is unused; the default locale's language code, such as "en", is returned.
        return Locale.getDefault().getLanguage();
    }

    /**
     * The subscriber id, or "" without a SIM or without the phone-state permission.
     */
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getTimeZone() {
        // Short standard-time name of the default zone, while getTimeZoneId gives its identifier,
        // such as "Asia/Shanghai".
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
