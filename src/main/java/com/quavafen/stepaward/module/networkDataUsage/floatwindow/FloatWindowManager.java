/*
 * Overlay window showing the current speed above either today's coin count or a limit notice. It
 * rebuilds its whole text on every update. Only the first FloatWindowShower.show call does
 * anything: it adds the view to the window manager, makes it TrafficRewardManager's listener, and
 * asks that manager to refresh. Nothing here removes the window or clears the static field.
 */
package com.quavafen.stepaward.module.networkDataUsage.floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavafen.stepaward.module.networkDataUsage.TrafficRewardManager;
import com.quavafen.stepaward.module.networkDataUsage.ui.CoinRewardCallback;

/**
 * 上网奖励的悬浮窗：网速和今天上网得的现金豆，到上限时提示。只显示一个；显示时开始取上网奖励的配置。
 */
public class FloatWindowManager implements CoinRewardCallback {

    /**
     * Non-null once the window has been shown; this also blocks any later show calls.
     */
    private static FloatWindowManager shown;

    private final TextView mView;
    private String mSpeed = "0.0KB/s";
    private int mCoin;
    private boolean mReachLimit;

    private FloatWindowManager(Context context) {
        mView = new TextView(context);
        mView.setBackgroundColor(Color.parseColor("#99000000"));
        mView.setTextColor(Color.WHITE);
        mView.setPadding(16, 8, 16, 8);
        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY, while older versions use
        // TYPE_PHONE. Both need the draw-over-apps permission, and without it addView throws.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE sends key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(mView, params);
        // Fills in the text before any update arrives, showing 0.0KB/s and +0.
        refresh();
    }

    @Override
    public void update(int coin) {
        mCoin = coin;
        refresh();
    }

    @Override
    public void update(String speed) {
        mSpeed = speed;
        refresh();
    }

    @Override
    public void onReachLimit(boolean reachLimit) {
        mReachLimit = reachLimit;
        refresh();
    }

    private void refresh() {
        // Once onReachLimit(true) arrives, the limit notice replaces the coin line and hides the
        // coin count until the limit is lifted.
        mView.setText(mSpeed + "\n" + (mReachLimit ? "今日上网奖励已达上限" : "今日 +" + mCoin + "现金豆"));
    }

    public static class FloatWindowShower {

        public static void show(Context context) {
            if (shown != null) {
                return;
            }
            // Uses the application context because the window outlives the calling activity.
            shown = new FloatWindowManager(context.getApplicationContext());
            TrafficRewardManager manager = TrafficRewardManager.getInstance(context);
            manager.setListener(shown);
            manager.refresh();
        }
    }
}
