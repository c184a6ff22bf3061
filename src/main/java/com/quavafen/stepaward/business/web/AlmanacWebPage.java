package com.quavafen.stepaward.business.web;

import com.blankj.utilcode.util.Utils;

import app.bridge.WebViewLauncher;

/**
 * The almanac (黄历) H5 page.
 */
public class AlmanacWebPage {

    public static void show() {
        WebViewLauncher.launchWebViewWithTitle(Utils.getApp(),
                "huyi_frontend_service/common?funid=96&appid=1&ifYBB=true", false, "黄历");
    }
}
