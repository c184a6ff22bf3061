package com.quavafen.stepaward.business.web;

import wendu.dsbridge.DWebView;

/**
 * Web view helpers.
 */
public class WebViewUtils {

    /**
     * Loads the URL, or runs a "javascript:" URL in the page; a released (null) view is skipped.
     */
    public static void loadUrl(DWebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
