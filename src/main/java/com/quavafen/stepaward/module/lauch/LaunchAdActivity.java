package com.quavafen.stepaward.module.lauch;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Opened when the app is pulled back to the front: hands the "jumpProtocol" it was started with
 * on to the SDK and closes.
 */
public class LaunchAdActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jumpProtocol = getIntent().getStringExtra("jumpProtocol");
        if (!TextUtils.isEmpty(jumpProtocol)) {
            SceneAdSdk.launch(this, jumpProtocol);
        }
        finish();
    }
}
