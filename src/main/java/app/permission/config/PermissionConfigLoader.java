/*
 * Loads a permission config JSON on a pool thread. It prefers a readable file of that name in the
 * accessibility storage dir when external-read permission is held, and otherwise uses the bundled
 * asset. It parses the JSON with Gson into PermissionConfig and walks the match items in order,
 * taking the first whose feature items all fit this device by model, ROM and SDK level. Each
 * outcome is posted to the UI thread as a ConfigResult, and the opened stream is closed in finally
 * on every path.
 */
package app.permission.config;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.DeviceUtils;
import com.test.rommatch.util.PermissionUtils2;
import com.test.rommatch.util.RomUtils;
import com.test.rommatch.util.ThreadUtils;

import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import result.ConfigResult;

import callback.ResultCallback;

/**
 * 读取权限配置，外置/内置回退逻辑
 */
public class PermissionConfigLoader {

    public static void loadConfigAsync(Context context, ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback) {
        // Returns at once; all IO and parsing run on AsyncTask's shared executor, and the callback
        // is later delivered through ThreadUtils.runOnUiThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> loadConfig(context, callback));
    }

    /**
     * A matching config yields the first fitting item's "permission" and "allpermission" lists. No
     * fitting item, a null config, or an IO or parse failure yields ConfigResult.empty(). A null
     * callback just skips delivery.
     */
    private static void loadConfig(Context context, ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback) {
        InputStream input = null;
        try {
            // Without READ_EXTERNAL_STORAGE, or when the file is absent or unreadable, input stays
            // null and the asset is tried next.
            if (PermissionUtils2.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                File configFile = new File(AccessibilityUtils.getStorageDir(), "necessary_permission_config.json");
                if (configFile.exists() && configFile.canRead()) {
                    input = new FileInputStream(configFile);
                }
            }
            // assetManager.open throws IOException when the asset is missing, which lands in the
            // catch and yields an empty result.
            if (input == null) {
                AssetManager assetManager = context.getAssets();
                if (assetManager != null) {
                    input = assetManager.open("necessary_permission_config.json");
                }
            }
            // When no stream could be opened and a callback exists, the default empty result is
            // posted and parsing is skipped.
            if (input == null && callback != null) {
                ThreadUtils.runOnUiThread(() -> notifyDefault(callback));
                return;
            }
            InputStreamReader reader = new InputStreamReader(input);
            // Gson reads straight from the stream; malformed JSON throws a RuntimeException, which
            // the catch below turns into an empty result.
            PermissionConfig config = new Gson().fromJson(reader, PermissionConfig.class);
            if (config != null) {
                List<MatchItem> items = config.getMatch_items();
                // Order in match_items is priority order, because the first fitting item wins. A
                // config without match_items throws while iterating and also ends as an empty
                // result.
                for (MatchItem item : items) {
                    if (matchesDevice(item)) {
                        Map<String, List<Integer>> result = new HashMap<>();
                        result.put("permission", item.getPermissions());
                        result.put("allpermission", item.getAllpermissions());
                        if (callback != null) {
                            ThreadUtils.runOnUiThread(() -> notifyResult(callback, result));
                        }
                        // Returning here skips the empty notification below, so the callback gets
                        // exactly one result.
                        return;
                    }
                }
            }
            // Reached when the config parsed to null or no item fitted the device.
            if (callback != null) {
                ThreadUtils.runOnUiThread(() -> notifyEmpty(callback));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (callback != null) {
                ThreadUtils.runOnUiThread(() -> notifyError(callback));
            }
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * notifyDefault, notifyEmpty and notifyError all deliver ConfigResult.empty(); only
     * notifyResult delivers a success.
     */
    private static void notifyDefault(ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback) {
        callback.accept(ConfigResult.empty());
    }

    private static void notifyResult(ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback,
                                     Map<String, List<Integer>> result) {
        callback.accept(ConfigResult.success(result));
    }

    private static void notifyEmpty(ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback) {
        callback.accept(ConfigResult.empty());
    }

    private static void notifyError(ResultCallback<ConfigResult<Map<String, List<Integer>>>> callback) {
        callback.accept(ConfigResult.empty());
    }

    /**
     * All feature items must pass (logical AND), and keys other than the three handled are
     * ignored. A null item, or one with an empty feature list, therefore fits any device; e.g.
     * features model equals "X" and SDK_INT ge "28" fit only model X at API 28 or above.
     */
    private static boolean matchesDevice(MatchItem matchItem) {
        if (matchItem == null) {
            return true;
        }
        for (FeatureItem featureItem : matchItem.getFeature_items()) {
            String key = featureItem.getKey();
            // A feature with a null key makes this switch throw, which ends the whole load as an
            // empty result.
            switch (key) {
                case "ro.product.model":
                    if (!matchesModel(featureItem)) {
                        return false;
                    }
                    break;
                case "rom":
                    if (!matchesRom(featureItem)) {
                        return false;
                    }
                    break;
                case "SDK_INT":
                    if (!matchesSdkInt(featureItem)) {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * For "contains", value is a comma-separated list and the device model must equal one entry
     * exactly with no trimming: "A,B" fits model "B", but "A, B" does not. Unknown operators give
     * false.
     */
    private static boolean matchesModel(FeatureItem featureItem) {
        String value = featureItem.getValue();
        String operator = featureItem.getCondition();
        String currentModel = DeviceUtils.getModel();
        switch (operator) {
            case "contains": {
                String[] models = value.split(",");
                if (models != null) {
                    List<String> modelList = Arrays.asList(models);
                    return modelList != null && modelList.contains(currentModel);
                }
                return false;
            }
            case "equals":
                return TextUtils.equals(value, currentModel);
            case "ne":
                return !TextUtils.equals(value, currentModel);
            default:
                return false;
        }
    }

    /**
     * For "contains", the device fits if RomUtils.isRom accepts any comma-separated name; "ne"
     * fits when isRom rejects the single value.
     */
    private static boolean matchesRom(FeatureItem featureItem) {
        String value = featureItem.getValue();
        String operator = featureItem.getCondition();
        switch (operator) {
            case "contains": {
                String[] romNames = value.split(",");
                if (romNames != null) {
                    List<String> romList = Arrays.asList(romNames);
                    if (romList != null) {
                        for (String rom : romList) {
                            if (RomUtils.isRom(rom)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            case "equals":
                return RomUtils.isRom(value);
            case "ne":
                return !RomUtils.isRom(value);
            default:
                return false;
        }
    }

    /**
     * "contains" and "equals" compare the SDK level as text; e.g. "28,29" fits API 29. The
     * ordering operators parse value as an int, so "ge" with "28" fits API 29 (29 >= 28), while a
     * non-numeric value throws NumberFormatException and ends the load as empty.
     */
    private static boolean matchesSdkInt(FeatureItem featureItem) {
        String value = featureItem.getValue();
        String operator = featureItem.getCondition();
        int currentSdk = DeviceUtils.getSdkInt();
        switch (operator) {
            case "contains": {
                String[] sdkValues = value.split(",");
                if (sdkValues != null) {
                    List<String> sdkList = Arrays.asList(sdkValues);
                    return sdkList != null && sdkList.contains(String.valueOf(currentSdk));
                }
                return false;
            }
            case "equals":
                return TextUtils.equals(value, String.valueOf(currentSdk));
            case "greater":
                return currentSdk > Integer.valueOf(value);
            case "less":
                return currentSdk < Integer.valueOf(value);
            case "ge":
                return currentSdk >= Integer.valueOf(value);
            case "le":
                return currentSdk <= Integer.valueOf(value);
            case "ne":
                return currentSdk != Integer.valueOf(value);
            default:
                return false;
        }
    }
}
