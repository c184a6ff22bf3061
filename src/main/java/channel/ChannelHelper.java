/*
 * Reads the install channel and channel name, which are packaged as marker entries in the APK's
 * META-INF folder. Each getter scans the APK zip once, caches the matching entry name in a static
 * field, and returns the text after the first underscore of that name. In debug builds getChannel
 * first honours an override from EnvironmentConfig. An empty channel falls back to
 * AppConfig.channelNumber, and an empty channel name falls back to "GuanWang".
 */
package channel;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.business.test.EnvironmentConfig;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.config.AppConfig;

public class ChannelHelper {
    private static final String CHANNEL_PREFIX = "channel_";
    private static final String CHANNELNAME_PREFIX = "channelname_";
    /**
     * Parsed once when the class loads, so AppConfig.channelNumber must be an integer string or
     * the class fails to initialise.
     */
    private static int defaultChannel = Integer.parseInt(AppConfig.channelNumber);
    private static String channelEntry;
    private static String channelNameEntry;

    public static String getChannel(Context ctx) {
        if (DebugConfig.isDebug()) {
            String overrideChannel = EnvironmentConfig.getChannelOverride();
            if (!TextUtils.isEmpty(overrideChannel)) {
                return overrideChannel;
            }
        }

        if (channelEntry == null) {
            readChannelEntry(ctx);
        }
        String entry = channelEntry;
        // Example: entry "META-INF/channel_105" splits into "META-INF/channel" and "105". With the
        // limit of 2, a name such as "META-INF/channel_10_a" keeps "10_a".
        String[] parts = entry.split("_", 2);
        String channel = "";
        if (parts.length >= 2) {
            channel = parts[1];
        }
        if (TextUtils.isEmpty(channel))
            channel += defaultChannel;
        return channel;
    }

    private static synchronized void readChannelEntry(Context ctx) {
        String apkSourceDir = ctx.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkSourceDir);
            for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // The loop continues after a match, so when several entries match, the last one
                // enumerated wins.
                if (entryName.startsWith("META-INF/" + CHANNEL_PREFIX)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Storing an empty string instead of null marks the scan as done. A failed or
            // fruitless scan is therefore not repeated, and getChannel can split the entry without
            // a null check.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }

    }

    public static String getChannelName(Context ctx) {
        if (channelNameEntry == null) {
            readChannelNameEntry(ctx);
        }
        String entry = channelNameEntry;
        String result = "GuanWang";
        try {
            String[] parts = entry.split("_", 2);
            if (parts.length >= 2) {
                result = parts[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calling this directly rescans the APK and returns the raw entry name, such as
     * "META-INF/channelname_x", or an empty string when nothing was found.
     */
    public static String readChannelNameEntry(Context ctx) {
        String apkSourceDir = ctx.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkSourceDir);
            for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + CHANNELNAME_PREFIX)) {
                    channelNameEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelNameEntry == null) {
                channelNameEntry = "";
            }
        }
        return channelNameEntry;
    }
}
