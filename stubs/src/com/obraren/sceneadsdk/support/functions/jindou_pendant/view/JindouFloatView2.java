// Stand-in for the ad SDK's JindouFloatView2 (the main page's gold-bean pendant): a plain
// FrameLayout.
package com.obraren.sceneadsdk.support.functions.jindou_pendant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JindouFloatView2 extends FrameLayout {

    public JindouFloatView2(Context context) {
        super(context);
    }

    public JindouFloatView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
