// Stand-in for the ad SDK's SceneAdRequest: names the ad position an AdWorker serves.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adPosition;

    public SceneAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }
}
