/*
 * Tells web pages that the automatic permission flow is done by sending "finishAutoPermission"
 * under AutoPermissionTag. The message depends on two flags: the flow-finished flag and the
 * storage-permission flag.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class AutoPermissionNotifier {
    private static final String TAG = "AutoPermissionTag";
    private static boolean mPermissionFlowFinish = false;
    private static boolean mStoragePermissionIsGranted = false;

    /**
     * Sends whenever the granted flag is already true, whatever value is passed here. Repeated
     * calls send repeated messages.
     */
    public static void setPermissionFlowFinished(boolean permissionFlowFinish) {
        mPermissionFlowFinish = permissionFlowFinish;
        if (mStoragePermissionIsGranted) {
            SceneAdSdk.notifyWebPageMessage(TAG, "finishAutoPermission");
        }
    }

    /**
     * Mirrors setPermissionFlowFinished: it sends whenever the flow-finished flag is true, without
     * checking the new value.
     */
    public static void setPermissionGranted(boolean permissionIsGranted) {
        mStoragePermissionIsGranted = permissionIsGranted;
        if (mPermissionFlowFinish) {
            SceneAdSdk.notifyWebPageMessage(TAG, "finishAutoPermission");
        }
    }

    public static void reset() {
        mPermissionFlowFinish = false;
        mStoragePermissionIsGranted = false;
    }
}
