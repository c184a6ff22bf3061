/*
 * Looks up a value for a key prefix in a text file bundled in the app's assets. An all-digit file
 * name is treated as the value itself. Otherwise readAssetValue reads the asset line by line and
 * returns the text after the first '=' on the first line that contains the prefix, or an empty
 * string.
 */
package channel;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetConfigReader {
    public static String readAssetValue(Context context, String prefix, String configFile) {

        // Example: configFile "1024" is returned as is, without opening any asset. An empty name
        // also counts as all digits and comes back as an empty string.
        if (isAllDigits(configFile)) {
            return configFile;
        }

        String value = "";
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream inputStream = am.open(configFile);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // The match uses contains, and only the first matching line counts. For
                // "channel=12" the value is "12"; for "channel=" the split has one part, so the
                // value stays empty and the search still stops.
                if (line.contains(prefix)) {
                    String[] keyValue = line.split("=");
                    if (keyValue.length > 1 && keyValue[1].length() > 0) {
                        value = keyValue[1];
                    }
                    break;
                }
            }
            br.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (Exception e) {
            // A missing asset or a read error is printed, and the empty default is returned.
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 判断字符串是否是数字组成
     *
     * @param name
     *            String
     * @return boolean
     */
    public static boolean isAllDigits(String name) {
        int i = 0;
        while (i < name.length()) {
            if (!Character.isDigit(name.charAt(i))) {
                return false;
            }
            i++;
        }
        return true;
    }
}
