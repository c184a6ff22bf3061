// Stand-in for the base library's Utils: the Application, handed on from blankj's Utils (which
// the Application initialises).
package com.quavafen.base.utils;

import android.app.Application;

public class Utils {

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
