/*
 * Reports to web pages whether the floating step window will open, sending "true" or "false" under
 * AppIsSupportStepTag. A message needs both the step-tag flag to be enabled and a step detector
 * sensor to be recorded.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class StepSupportNotifier {
    private static boolean mIsHaveStepDetectorSensor = false;
    private static boolean mIsFloatingVisible = false;
    private static boolean mIsStepTagEnabled = false;

    /**
     * Stores both values but sends only if the step tag is already enabled. Note that this path
     * does not check the sensor flag it has just stored.
     */
    public static void setStepSupport(boolean isHaveStepDetectorSensor, boolean isWillOpenFloatingWindow) {
        mIsHaveStepDetectorSensor = isHaveStepDetectorSensor;
        mIsFloatingVisible = isWillOpenFloatingWindow;

        if (mIsStepTagEnabled) {
            SceneAdSdk.notifyWebPageMessage("AppIsSupportStepTag", mIsFloatingVisible + "");
        }
    }

    /**
     * Sends the stored floating flag whenever a sensor was recorded, even when enabled is false.
     */
    public static void setStepTagEnabled(boolean enabled) {
        mIsStepTagEnabled = enabled;
        if (mIsHaveStepDetectorSensor) {
            SceneAdSdk.notifyWebPageMessage("AppIsSupportStepTag", mIsFloatingVisible + "");
        }
    }

    public static void reset() {
        mIsHaveStepDetectorSensor = false;
        mIsStepTagEnabled = false;
        mIsFloatingVisible = false;
    }
}
