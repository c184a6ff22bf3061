// Stand-in for the ad SDK's feed-ad listeners: a bound ad view's click and exposure.
package nativead;

public class FeedAdListeners {

    public interface FeedAdListener {
        void onAdClicked();

        void onAdShowed();
    }
}
