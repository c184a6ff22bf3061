// Stand-in for the ad SDK's SimpleAdListener: a listener with empty bodies that also hears about
// content ads.
package com.obraren.sceneadsdk.adcore.ad.listener;

public class SimpleAdListener extends AdLoadListener {

    /**
     * 内容广告加载完成
     *
     * @param ad the loaded content (here the placeholder view)
     */
    public void onContentLoaded(Object ad) {
    }
}
