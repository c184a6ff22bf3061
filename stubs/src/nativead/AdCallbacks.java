// Stand-in for the ad SDK's own-ad callbacks: what the reward feed screen reports to its caller.
package nativead;

public class AdCallbacks {

    public interface RewardFeedCallback {
        void onAdClicked();

        void onAdShowed();

        void onAdClosed();
    }
}
