// Stand-in for Umeng analytics' MobclickAgent: page statistics are not collected here.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
