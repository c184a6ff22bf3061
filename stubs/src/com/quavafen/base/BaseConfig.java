// Stand-in for the base library's BaseConfig: the host's base settings. Only the default channel
// id is read (by ChannelReader); no channel is configured for the base library here, so it is 0.
package com.quavafen.base;

public class BaseConfig {

    private static final BaseConfig instance = new BaseConfig();

    public static BaseConfig getInstance() {
        return instance;
    }

    public int getDefaultChannelId() {
        return 0;
    }
}
