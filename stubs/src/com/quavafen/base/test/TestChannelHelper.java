// Stand-in for the base library's TestChannelHelper: the channel chosen in its test mode; none is
// chosen here.
package com.quavafen.base.test;

public class TestChannelHelper {

    public static String getTestChannel() {
        return null;
    }
}
