// Stand-in for the ad SDK's GeneralWinningDialog: a plain reward page built in code. It shows the
// reward of the "configString" extra (a JSON config) and closes on its button.
package com.obraren.sceneadsdk.support.functions.WinningDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralWinningDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject config;
        try {
            config = new JSONObject(String.valueOf(getIntent().getStringExtra("configString")));
        } catch (JSONException e) {
            config = new JSONObject();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        title.setText("恭喜获得 " + config.optString("reward"));
        root.addView(title);

        TextView close = new TextView(this);
        close.setText(config.optString("moreBtnText", "知道了"));
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
    }
}
