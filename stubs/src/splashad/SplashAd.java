// Stand-in for the ad SDK's SplashAd: what an own-ad splash reports.
package splashad;

public class SplashAd {

    public interface SplashAdEventListener {
        void onTimeOver();

        void onSkipped();

        void onAdClicked();

        void onAdShowed();

        void onAdClosed();
    }
}
