package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Sends "finishLaunchAd" under AppTag once the launch ad has loaded, is ready, and the launch page
 * has been shown. Each setter re-checks all three flags, so any setter call made while all three
 * are true sends the message again.
 */
public class LaunchAdNotifier {
    private static boolean mAdLoadFinished = false;
    private static boolean mAdShowFinished = false;
    private static boolean mAdShowReady = false;

    public static void setAdLoaded(boolean adLoaded) {
        mAdLoadFinished = adLoaded;
        notifyIfReady();
    }

    public static void setAdReady(boolean adReady) {
        mAdShowReady = adReady;
        notifyIfReady();
    }

    public static void setLaunchPageShown(boolean isShown) {
        mAdShowFinished = isShown;
        notifyIfReady();
    }

    public static void notifyIfReady() {
        if (mAdShowFinished && mAdLoadFinished && mAdShowReady) {
            SceneAdSdk.notifyWebPageMessage("AppTag", "finishLaunchAd");
        }
    }

    /**
     * Clears the loaded and shown flags. mAdShowReady keeps its last value.
     */
    public static void reset() {
        mAdLoadFinished = false;
        mAdShowFinished = false;
    }
}
