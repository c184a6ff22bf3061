// Stand-in for the base library's TestModeHelper: the base library's own test mode, which nothing
// here switches on (the app's test settings are DebugConfig/EnvironmentConfig).
package com.quavafen.base.test;

public class TestModeHelper {

    public static boolean isTestMode() {
        return false;
    }
}
