/*
 * Receives ad events keyed by ad position; a load also carries its eCPM.
 */
package app.adcallback;

/**
 * 广告回调接口
 */
public interface AdCallback {
    void onAdFinished(String adPosition);

    void onAdLoaded(String adPosition, double ecpm);

    void onAdClosed(String adPosition);

    void onAdClicked(String adPosition);
}
