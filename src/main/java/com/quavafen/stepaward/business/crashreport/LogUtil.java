/*
 * Gates Android logging behind a shared LogConfig. Each verbose, debug, info, warn and error
 * overload asks logConfig.isLevelEnabled for its priority and only then forwards to
 * android.util.Log. Every tag passes through buildTag, which leaves it unchanged unless an object
 * is supplied; in that case the object's class name and the calling method's name are prefixed.
 * The Throwable overloads always pass a null object, so their tags carry no prefix. isLoggable and
 * getStackTraceText call Log directly and never consult logConfig.
 */
package com.quavafen.stepaward.business.crashreport;

import android.util.Log;

/**
 * 日志相关的工具类
 */
public final class LogUtil {

    /**
     * These values equal android.util.Log's priority constants, so the methods below that mix them
     * with Log.VERBOSE, Log.DEBUG and the like check the same levels.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    
    public static final String TAG = "TT";
    
    /**
     * One instance shared by every method here; all level checks and both enabled flags come from
     * it.
     */
    private static LogConfig logConfig = new LogConfig();
    
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
    
    public static final boolean isVerboseEnabled() {
        return logConfig.isVerbose();
    }

    public static final boolean isDebugEnabled() {
        return logConfig.isDebug();
    }
    
    /**
     * Returns Log.println's result when the priority is enabled, otherwise -1, so a caller can
     * tell a suppressed message from a written one.
     */
    public static final int printLog(int priority, String tag, String msg) {
        if (logConfig.isLevelEnabled(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }
    
    public static final String getStackTraceText(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
    
    public static final void verbose(String tag, String msg) {
        if (logConfig.isLevelEnabled(VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }
    
    public static final void verbose(String tag, String msg, Object obj) {
        if (logConfig.isLevelEnabled(VERBOSE)) {
            Log.v(buildTag(tag, obj), msg);
        }
    }

    public static final void verbose(String tag, String msg, Throwable t) {
        if (logConfig.isLevelEnabled(Log.VERBOSE)) {
            Log.v(buildTag(tag, null), msg, t);
        }
    }

    public static final void debug(String tag, String msg) {
        if (logConfig.isLevelEnabled(Log.DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debug(String tag, String msg, Throwable t) {
        if (logConfig.isLevelEnabled(Log.DEBUG)) {
            Log.d(buildTag(tag, null), msg, t);
        }
    }

    public static final void debug(String tag, String msg, Object obj) {
        if (logConfig.isLevelEnabled(DEBUG)) {
            Log.d(buildTag(tag, obj), msg);
        }
    }

    public static final void info(String tag, String msg) {
        if (logConfig.isLevelEnabled(Log.INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void info(String tag, String msg, Object obj) {
        if (logConfig.isLevelEnabled(INFO)) {
            Log.i(buildTag(tag, obj), msg);
        }
    }

    public static final void info(String tag, String msg, Throwable t) {
        if (logConfig.isLevelEnabled(Log.INFO)) {
            Log.i(buildTag(tag, null), msg, t);
        }
    }

    public static final void warn(String tag, String msg) {
        if (logConfig.isLevelEnabled(Log.WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warn(String tag, String msg, Object obj) {
        if (logConfig.isLevelEnabled(Log.WARN)) {
            Log.w(buildTag(tag, obj), msg);
        }
    }

    public static final void warn(String tag, String msg, Throwable t) {
        if (logConfig.isLevelEnabled(Log.WARN)) {
            Log.w(buildTag(tag, null), msg, t);
        }
    }

    public static final void error(String tag, String msg) {
        if (logConfig.isLevelEnabled(Log.ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void error(String tag, String msg, Object obj) {
        if (logConfig.isLevelEnabled(Log.ERROR)) {
            Log.e(buildTag(tag, obj), msg);
        }
    }

    public static final void error(String tag, String msg, Throwable t) {
        if (logConfig.isLevelEnabled(Log.ERROR)) {
            Log.e(buildTag(tag, null), msg, t);
        }
    }

    /**
     * 传入对象时，在 tag 前加上 类名::调用方法名@
     */
    private static final String buildTag(String tag, Object obj) {
        String result = "";
        try {
            if (obj != null) {
                result += obj.getClass().getName();
                result += "::";
                // Index 2 skips buildTag's own frame and the LogUtil overload that called it,
                // landing on the code that invoked LogUtil; for example, debug("net", "x", this)
                // called from a Home object's onStart yields "com.app.Home::onStart@net".
                result += new Exception().getStackTrace()[2].getMethodName();
                result += "@";
            }

            result += tag;
        } catch (Exception e) {

        }
        // If anything above throws, the exception is swallowed and whatever was appended so far is
        // returned, so the tag may lack the caller prefix or the original tag.
        return result;
    }
}
