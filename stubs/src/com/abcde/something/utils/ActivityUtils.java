// Stand-in for XmossSdk's ActivityUtils: starts the activity.
package com.abcde.something.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void startActivityBackstage(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
