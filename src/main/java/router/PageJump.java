package router;

/**
 * Page jumps that the ad SDK hands back to the app.
 */
public class PageJump {

    public interface JumpListener {

        void jump(String url);

        void openWeb(String url, String title);

        void showDialog(String title, String description);
    }
}
