package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Sends AppNewUserFinished at most once between resets. It goes out once login-finished and
 * permission-granted are both true, in either order.
 */
public class NewUserNotifier {
    private static boolean mLoginFlowFinished = false;

    private static final String ISNEWFINISH_TAG = "AppNewUserFinished";
    private static boolean mStoragePermissionIsGranted = false;
    private static boolean mIstag = false;

    public static void setLoginFinished(boolean loginFlowFinished) {
        mLoginFlowFinished = loginFlowFinished;
        if (mStoragePermissionIsGranted && loginFlowFinished && !mIstag) {
            SceneAdSdk.notifyWebPageMessage(ISNEWFINISH_TAG, "");
            // Blocks repeat sends until reset() clears it.
            mIstag = true;
        }
    }

    public static void setPermissionGranted(boolean storagePermissionIsGranted) {
        mStoragePermissionIsGranted = storagePermissionIsGranted;
        if (mStoragePermissionIsGranted && mLoginFlowFinished && !mIstag) {
            SceneAdSdk.notifyWebPageMessage(ISNEWFINISH_TAG, "");
            mIstag = true;
        }
    }

    public static void reset() {
        mStoragePermissionIsGranted = false;
        mLoginFlowFinished = false;
        mIstag = false;
    }
}
