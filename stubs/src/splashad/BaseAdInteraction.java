// Stand-in for the ad SDK's BaseAdInteraction: an own ad's click and exposure.
package splashad;

public class BaseAdInteraction {

    public interface Callback {
        void onAdClicked();

        void onAdShowed();
    }
}
