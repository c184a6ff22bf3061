/*
 * Sends AppNewUserFinished with an empty body once both login and storage permission are reported
 * done, whichever arrives second. mFinishNotified limits this to a single message until reset.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class NewUserNotifier {
    private static boolean mLoginFlowFinished = false;

    private static final String ISNEWFINISH_TAG = "AppNewUserFinished";
    private static boolean mStoragePermissionIsGranted = false;
    private static boolean mFinishNotified = false;

    /**
     * Checks the value just passed together with the stored permission flag, and sends only if no
     * message has gone out yet.
     */
    public static void setLoginFinished(boolean loginFlowFinished) {
        mLoginFlowFinished = loginFlowFinished;
        if (mStoragePermissionIsGranted && loginFlowFinished && !mFinishNotified) {
            SceneAdSdk.notifyWebPageMessage(ISNEWFINISH_TAG, "");
            mFinishNotified = true;
        }
    }

    public static void setPermissionGranted(boolean storagePermissionIsGranted) {
        mStoragePermissionIsGranted = storagePermissionIsGranted;
        if (mStoragePermissionIsGranted && mLoginFlowFinished && !mFinishNotified) {
            SceneAdSdk.notifyWebPageMessage(ISNEWFINISH_TAG, "");
            mFinishNotified = true;
        }
    }

    /**
     * Clearing mFinishNotified lets the message be sent again after both flags are set once more.
     */
    public static void reset() {
        mStoragePermissionIsGranted = false;
        mLoginFlowFinished = false;
        mFinishNotified = false;
    }
}
