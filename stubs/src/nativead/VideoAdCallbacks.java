// Stand-in for the ad SDK's video-ad callbacks: what the reward video screen reports to its caller.
package nativead;

public class VideoAdCallbacks {

    public interface VideoAdCallback {
        void onAdClosed();
    }
}
