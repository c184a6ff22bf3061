/*
 * Follows the same two-flag pattern as AutoPermissionNotifier for eye protection. It sends the
 * same "finishAutoPermission" message, but under EyeProtectTag.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class EyeProtectNotifier {
    private static final String TAG = "EyeProtectTag";
    private static boolean mEyeProtectFlowFinish = false;
    private static boolean mEyeProtectIsGranted = false;

    /**
     * Sends whenever the granted flag is already true, regardless of the value passed. Each
     * qualifying call sends again.
     */
    public static void setEyeProtectFinished(boolean eyeProtectFinish) {
        mEyeProtectFlowFinish = eyeProtectFinish;
        if (mEyeProtectIsGranted) {
            SceneAdSdk.notifyWebPageMessage(TAG, "finishAutoPermission");
        }
    }

    /**
     * The symmetric setter: it sends whenever the flow-finished flag is true.
     */
    public static void setEyeProtectGranted(boolean eyeProtectIsGranted) {
        mEyeProtectIsGranted = eyeProtectIsGranted;
        if (mEyeProtectFlowFinish) {
            SceneAdSdk.notifyWebPageMessage(TAG, "finishAutoPermission");
        }
    }

    public static void reset() {
        mEyeProtectFlowFinish = false;
        mEyeProtectIsGranted = false;
    }
}
