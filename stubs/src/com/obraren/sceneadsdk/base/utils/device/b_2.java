// Stand-in for the ad SDK's activity starter (obfuscated name b_2, kept as the caller uses it).
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.Intent;

public class b_2 {

    public static void a(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
