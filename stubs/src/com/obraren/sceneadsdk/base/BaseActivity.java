// Stand-in for the ad SDK's BaseActivity: the base of its own screens, a plain Activity here.
package com.obraren.sceneadsdk.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
