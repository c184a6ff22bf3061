/*
 * Keeps the activity channel, the natural-user flag and privacy consent in the multi-process MMKV
 * store named InterProcessKV, which ActivityLifecycleObserver also opens. Static fields cache some
 * of these values in memory. setActivityChannel also forwards the new value to SensorsAnalytics.
 */
package app.channel;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.analytics2.SensorsAnalytics;

public class PrefsStore {
    private static final String privacyAgreeKey = "sp_key_of_privacy_agree";
    private static String activityChannelKey = "sp_ActivityChannel";
    private static String pddChannelKey = "sp_PddChannel";
    private static String activityChannelCanLoadKey = "sp_ActivityChannel_can_load";

    private static String cachedActivityChannel;
    /**
     * Makes getActivityChannel read the store only on its first call. After that, a stored empty
     * value stays empty until setActivityChannel is called.
     */
    private static boolean activityChannelFirstLoad = true;

    private static String natureUserKey = "sp_Is_NatureUser";
    private static boolean natureUserCache = false;
    private static boolean natureUserFlag = false; //自然用户标记

    /**
     * In-memory privacy flag, separate from the persisted agreement; it starts true and is never
     * saved.
     */
    private static boolean privacyAgreeFlag = true;

    private static int cachedIndex = -1;
    static private MMKV mmkvStore;

    static {
        mmkvStore = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
    }

    public static String getActivityChannel() {
        if (!TextUtils.isEmpty(cachedActivityChannel)) {
            return cachedActivityChannel;
        }
        if(activityChannelFirstLoad){
            cachedActivityChannel = mmkvStore.decodeString(activityChannelKey, "");
            activityChannelFirstLoad = false;
        }
        return cachedActivityChannel;
    }

    /**
     * Empty values are ignored, so this method cannot clear a stored channel.
     */
    public static void setActivityChannel(String activityChannel) {
        if (TextUtils.isEmpty(activityChannel)) {
            return;
        }
        cachedActivityChannel = activityChannel;
        mmkvStore.encode(activityChannelKey, activityChannel);
        //设置活动渠道
        SensorsAnalytics.setActivityChannel(cachedActivityChannel);
    }

    public static boolean isNatureUser() {
        // Only a true result is cached. While the flag is false, each call reads the store again,
        // so a true written by another process is picked up.
        if (!natureUserFlag) {
            natureUserFlag = mmkvStore.decodeBool(natureUserKey, false);
        }
        return natureUserFlag;
    }



    public static void setNatureUser(boolean natureUser) {
        natureUserFlag = natureUser;
        mmkvStore.encode(natureUserKey, natureUser);
    }

    public static boolean getPrivacyFlag() {
        return privacyAgreeFlag;
    }

    public static void setPrivacyFlag(boolean privacyFlag) {
        privacyAgreeFlag = privacyFlag;
    }

    /**
     * Persisted consent, which isPrivacyAgree reads back with a default of false.
     */
    public static void setPrivacyAgree(boolean agree) {
        mmkvStore.encode(privacyAgreeKey, agree);
    }

    public static boolean isPrivacyAgree() {
        return mmkvStore.decodeBool(privacyAgreeKey, false);
    }

}
