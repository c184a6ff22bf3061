/*
 * Compares the channel ChannelHelper reports for the context with one fixed id; a null or any
 * other channel gives false.
 */
package app.channel;

import android.content.Context;

import channel.ChannelHelper;

/**
 * 渠道类型判断工具类
 */
public class ChannelChecker {
    private static final String CHANNEL_ID = "3160002";

    /**
     * 判断是否为目标渠道
     */
    public static boolean isTargetChannel(Context context) {
        String channel = ChannelHelper.getChannel(context);
        return CHANNEL_ID.equals(channel);
    }
}
