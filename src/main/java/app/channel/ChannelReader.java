/*
 * Resolves the app's channel id and channel name from marker entries under META-INF in the
 * installed APK. In test mode, getChannel returns the test channel if it is non-empty. Otherwise
 * it scans the APK once, keeps the entry name in a static field, and returns the text after the
 * first underscore, falling back to the configured default id. getChannelName works the same way
 * on a separate prefix, with a fixed default name. An empty entry is cached when nothing matches,
 * so getChannel does not rescan the APK.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.base.BaseConfig;
import com.quavafen.base.test.TestChannelHelper;
import com.quavafen.base.test.TestModeHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String channelPrefix = "channel_";
    private static final String channelNamePrefix = "channelname_";
    /**
     * Read from BaseConfig once, when this class is first loaded.
     */
    private static int defaultChannelId = BaseConfig.getInstance().getDefaultChannelId();
    private static String channelEntry;

    public static String getChannel(Context context) {
        if(TestModeHelper.isTestMode()){
            String channel = TestChannelHelper.getTestChannel();
            if(!TextUtils.isEmpty(channel)){
                return channel;
            }
        }

        if (channelEntry == null) {
            loadChannelEntry(context);
        }
        // Splits at the first underscore only: META-INF/channel_1234 gives 1234, and
        // META-INF/channel_12_ab gives 12_ab. An empty entry splits into one element, so the
        // default id is used.
        String[] channelArray = channelEntry.split("_", 2);
        String channel = "";
        if(channelArray.length >= 2){
            channel = channelArray[1];
        }
        if (TextUtils.isEmpty(channel)) {
            channel = defaultChannelId + "";
        }
        return channel;
    }

    private synchronized static void loadChannelEntry(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // When several entries match, the last one in ZIP order wins. channelname_ entries
                // do not match, because channelname_ does not start with channel_.
                if (entryName.startsWith("META-INF/" + channelPrefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set in finally, so a missing entry or a read error still caches an empty string, and
            // getChannel never splits null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannelName(Context context) {
        if (channelNameEntry == null) {
            loadChannelNameEntry(context);
        }
        // This default is returned unless the entry has text after its first underscore. Split
        // failures are printed and also keep this default.
        String channelName = "GuanWang";
        try {
            String[] channelArray = channelNameEntry.split("_", 2);
            if(channelArray.length >= 2){
                channelName = channelArray[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    private static String channelNameEntry;

    /**
     * Public and uncached: each call rescans the APK. A value found earlier is kept if the rescan
     * matches nothing.
     */
    public static String loadChannelNameEntry(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + channelNamePrefix)) {
                    channelNameEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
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
