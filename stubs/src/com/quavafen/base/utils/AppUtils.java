// Stand-in for the base library's AppUtils: the name of the current process.
package com.quavafen.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppUtils {

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
