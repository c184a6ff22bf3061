// Stand-in for the Sensors Analytics SDK's SensorsDataAutoTrackHelper: the hooks the SDK's plugin
// puts into clicks and fragment callbacks. Click and fragment auto-tracking are not enabled by
// the app, so they do nothing.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }
}
