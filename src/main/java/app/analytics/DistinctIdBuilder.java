/*
 * Builds the analytics distinct id as a prefix plus the device id and caches it in a static field
 * for the rest of the process. Every later call returns that first result, even if the config or
 * the device id changes.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.base.BaseConfig;
import com.quavafen.base.test.DeviceIdHelper;

public class DistinctIdBuilder {
    private static final String sensorsPrefix = "bbz_sensors";
    private static final String distinctIdKey = "distinct_id";

    private static String cachedDistinctId;

    public static String buildDistinctId(Context context) {
        if (!TextUtils.isEmpty(cachedDistinctId)) {
            return cachedDistinctId;
        }

        String customPrefix = BaseConfig.getInstance().getCustomDistinctIdPrefix();
        // Example: product id P1 and device id D1 give 17305_P1_D1. A non-empty custom prefix
        // replaces this whole default prefix.
        String prefix = "17305_" + BaseConfig.getInstance().getPrdId() + "_";
        if (!TextUtils.isEmpty(customPrefix)) {
            prefix = customPrefix;
        }
        //以deviceId拼接唯一ID
        cachedDistinctId = prefix + DeviceIdHelper.getDeviceId(context);

        return cachedDistinctId;
    }
}
