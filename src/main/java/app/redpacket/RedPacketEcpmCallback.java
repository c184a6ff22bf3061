/*
 * A singleton AdCallback that logs every ad event under one tag. Only for ad position "60000" does
 * it forward the loaded eCPM, as a string, to SceneAdSdk.triggerBehavior with behavior 7.
 */
package app.redpacket;

import com.quavafen.stepaward.business.utils.Logger;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import app.adcallback.AdCallback;

/**
 * ecpm上传
 */
public class RedPacketEcpmCallback implements AdCallback {

    private static RedPacketEcpmCallback instance = null;

    private RedPacketEcpmCallback() {
    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static RedPacketEcpmCallback getInstance() {
        if (instance == null) {
            instance = new RedPacketEcpmCallback();
        }
        return instance;
    }

    private final String tag = "RedPacketEcpmAdCallback";

    @Override
    public void onAdFinished(String adPosition) {
        Logger.log(tag, "adPosition = " + adPosition + ", onAdFinished");
    }

    @Override
    public void onAdLoaded(String adPosition, double ecpm) {
        // adPosition must be non-null, since equals is called on it directly.
        if (adPosition.equals("60000")) {
            SceneAdSdk.triggerBehavior(7, String.valueOf(ecpm));
        }
        Logger.log(tag, "adPosition = " + adPosition + ", onAdLoaded, ecpm = " + ecpm);
    }

    @Override
    public void onAdClosed(String adPosition) {
        Logger.log(tag, "adPosition = " + adPosition + ", onAdClosed");
    }

    @Override
    public void onAdClicked(String adPosition) {
        Logger.log(tag, "adPosition = " + adPosition + ", onAdClicked");
    }
}
