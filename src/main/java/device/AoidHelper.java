/*
 * Obtains the device's OAID once and passes it to SceneAdSdk. init first uses a value already in
 * memory, then one saved in a private preferences file. Only when neither exists does it ask
 * MdidSdkHelper, whose asynchronous callback saves a supported ID for later launches. getAoid
 * returns an empty string until one of these steps has filled it.
 */
package device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class AoidHelper {
    private static String prefsFile = "DEVICE_FILE_AOID";
    private static String aoidKey = "AOID_KEY";
    private static String aoid = "";

    public static void init(Application app, boolean isDebug) {
        // Once an ID is in memory, later init calls return without doing anything.
        if (!TextUtils.isEmpty(aoid)) {
            return;
        }
        SharedPreferences aoidPrefs = app.getApplicationContext().getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
        aoid = aoidPrefs.getString(aoidKey, "");
        if (!TextUtils.isEmpty(aoid)) {
            SceneAdSdk.oaid(aoid);
        } else {
            MdidSdkHelper.InitSdk(app, isDebug, (isSupported, idSupplier) -> onIdsAvailable(isDebug, aoidPrefs, isSupported, idSupplier));
        }
    }

    private static void onIdsAvailable(boolean isDebug, SharedPreferences aoidPrefs, boolean isSupported, IdSupplier idSupplier) {
        if (isDebug) {
            logDebug(isDebug, "old aoid " + aoid);
            logDebug(isDebug, "isSuccess " + isSupported);
            if (isSupported) {
                logDebug(isDebug, "new aoid " + idSupplier.getOAID());
            }
        }
        // When the device reports no support, nothing is stored, so the next launch asks the SDK
        // again.
        if (isSupported) {
            aoid = idSupplier.getOAID();
            SceneAdSdk.oaid(aoid);
            SharedPreferences.Editor editor = aoidPrefs.edit();
            editor.putString(aoidKey, aoid);
            editor.apply();
        }
    }

    public static String getAoid() {
        return aoid;
    }

    private static void logDebug(boolean isDebug, String msg) {
        if (isDebug) {
            Log.d("AOIDHelper ", msg);
        }
    }
}
