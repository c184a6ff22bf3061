/*
 * Shows a guide screen, reachable by the route "/wallpaper/guide", that offers to start the MyLwp
 * wallpaper. On display it records show counts in WallpaperGuideManager and sends an event.
 * button2 hides the content and calls MyLwp.setWallpaper; close_iv closes the screen; the checkbox
 * toggles the reminder. When a result with request code 999 arrives, the screen checks whether the
 * MyLwp service is running. It shows a success toast and possibly an award request, or else adds a
 * widget shortcut, and then finishes either way. Every event goes through trackEvent with a
 * pop_state label.
 */
package com.quavafen.stepaward.module.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;

import app.analytics2.SensorsAnalytics;
import app.wallpaper.DynWallpaperSettings;

import org.json.JSONException;
import org.json.JSONObject;

import widget.WidgetGuideHelper;

@Route(path = "/wallpaper/guide")
public class WallpaperSettingGuideDialog extends BaseActivity {

    @BindView(R.id.close_iv)
    ImageView closeIv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallpaper_setting_guide;
    }

    @Override
    protected void initView() {
        // Both counters are bumped each time initView runs, together with the display event.
        WallpaperGuideManager.getInstance(this).recordShow();
        WallpaperGuideManager.getInstance(this).recordGuideShow();
        trackEvent("弹窗展示");
    }


    @OnClick({R.id.button2, R.id.close_iv})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.button2) {
            // The whole content is made invisible but the activity stays open. It is finished
            // later in onActivityResult for request code 999.
            findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
            MyLwp.setWallpaper(this);
            trackEvent("马上开启");
        } else if (view.getId() == R.id.close_iv) {
            trackEvent("右上角关闭");
            finish();
        }
        // Runs after either branch, so clicks on both buttons are reported, even after finish()
        // has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @OnCheckedChanged(R.id.checkBox)
    public void onCheck(CompoundButton buttonView, boolean isChecked) {
        // The box is "以后不再提醒": checked turns the reminder off. The same event label is sent
        // on both check and uncheck.
        WallpaperGuideManager.getInstance(this).setRemindEnabled(!isChecked);
        trackEvent("以后不再提醒");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes reach only the superclass and leave the screen open.
        if (requestCode == 999) {
            // The service is matched by its fully qualified class name as a string, so renaming or
            // moving MyLwp means updating this literal.
            if (WallpaperUtils.isServiceRunning(getApplicationContext(), "com.quavafen.stepaward.module.wallpaper.MyLwp")) {
                ToastUtils.showShort("设置壁纸成功");
                // On success the award request is made only when float awards are switched on.
                if (DynWallpaperSettings.isFloatAward()) {
                    DynWallpaperSettings.requestAwardSetting(this);
                }
            } else {
                WidgetGuideHelper.addWidgetShortcut(this);
            }
            finish();
        }
    }

    /**
     * The label goes into the "pop_state" property of the "op_wallpaper_guide_pop" event. If
     * building the JSON throws, the stack trace is printed and that event is not sent.
     */
    private void trackEvent(String state) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pop_state", state);
            SensorsAnalytics.track("op_wallpaper_guide_pop", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
