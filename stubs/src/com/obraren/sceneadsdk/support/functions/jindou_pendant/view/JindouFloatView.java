// Stand-in for the ad SDK's JindouFloatView (the floating gold-bean pendant): a plain FrameLayout
// that shows itself once it starts listening.
package com.obraren.sceneadsdk.support.functions.jindou_pendant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class JindouFloatView extends FrameLayout {

    public JindouFloatView(Context context) {
        super(context);
    }

    public JindouFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startListener(SceneAdPath path) {
        setVisibility(View.VISIBLE);
    }
}
