/*
 * Shows a short-lived dialog with a coin amount, then animates a copy of its coin icon flying to a
 * target view. Once the icon is laid out, flyToTarget places a floating copy over it in its own
 * window, hides the original and prepares a 600 ms animator. Showing the dialog schedules a cancel
 * after 2 seconds. On any dismissal the pending cancel is dropped, and if an animator was built,
 * the flight starts 300 ms later. At the end the floating copy is removed and the callback runs.
 */
package app.coin.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.test.rommatch.R;
import com.obraren.sceneadsdk.adcore.utils.graphics.ScreenUtils2;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

import executor.DelayExecutor;

public class CoinChangeDialog extends Dialog {
    private ImageView coinIcon;
    /**
     * Stays null when target is null, which also skips the flight on dismiss.
     */
    private ValueAnimator animator;
    /**
     * Posted from show() and removed in onDismiss, so it cannot fire after the dialog has already
     * closed.
     */
    private Runnable dismissTask = () -> {
        if (isShowing()) {
            cancel();
        }
    };

    public CoinChangeDialog(Context context, String perceive, View target, AnimationEndCallback callback) {
        super(context, R.style.common_dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context)
                .inflate(com.quavafen.stepaward.R.layout.dialog_coin_change_perceive, null, false);
        coinIcon = root.findViewById(com.quavafen.stepaward.R.id.iv_coin);
        TickerView tvCoin = root.findViewById(com.quavafen.stepaward.R.id.tv_coin);
        tvCoin.setText("0");
        tvCoin.setText(perceive);
        setContentView(root);

        setOnDismissListener(this::onDismiss);
        // Posting defers the position reading until the icon is attached and laid out, so the
        // coordinates match where it is drawn.
        coinIcon.post(() -> flyToTarget(target, callback));
    }

    /**
     * Runs for every dismissal, whether from the 2-second timer or elsewhere.
     */
    private void onDismiss(DialogInterface dialog) {
        DelayExecutor.cancel(dismissTask);
        if (animator == null) {
            return;
        }

        DelayExecutor.runDelayed(this::startAnimation, 300L);
    }

    private void startAnimation() {
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setWindowAnimations(com.quavafen.stepaward.R.style.perceive_dialog_animation);
    }

    @Override
    public void show() {
        super.show();
        DelayExecutor.runDelayed(dismissTask, 2000L);
    }

    private void flyToTarget(View target, AnimationEndCallback callback) {
        if (target == null) {
            return;
        }

        int[] startLocation = new int[2];
        coinIcon.getLocationOnScreen(startLocation);

        Log.e("dialog", startLocation[0] + "," + startLocation[1]);

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        View flyView = LayoutInflater.from(getContext())
                .inflate(com.quavafen.stepaward.R.layout.dialog_coin_change_perceive_2, null);
        // The copy lives in its own application window anchored top-left, so x and y act as
        // offsets. The status bar height is subtracted from the screen y, and the window takes no
        // key focus.
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.x = startLocation[0];
        params.y = startLocation[1] - ScreenUtils2.getStatusBarHeight(getContext().getResources());
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        flyView.setLayoutParams(params);
        windowManager.addView(flyView, params);
        flyView.post(this::hideCoinIcon);

        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        // Animates y from the start to the target's y, both in the same status-bar-adjusted space;
        // x is computed per frame from the fraction instead.
        animator = ValueAnimator.ofInt(params.y, targetLocation[1] - ScreenUtils2.getStatusBarHeight(getContext().getResources()));
        animator.setDuration(600);
        animator.addUpdateListener(animation -> updateFlyFrame(params, startLocation, targetLocation, flyView, windowManager, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (flyView != null) {
                    // The overlay is removed at once so it does not outlive the animation; the
                    // callback runs afterwards.
                    windowManager.removeViewImmediate(flyView);
                }
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void hideCoinIcon() {
        coinIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * x follows the animated fraction from start to target, while alpha and scale shrink from 1 to
     * 0.4. Example: start x 100, target x 40 and fraction 0.5 give x = 100 - 60 * 0.5 = 70 and
     * alpha/scale 1 - 0.5 * 0.6 = 0.7.
     */
    private static void updateFlyFrame(WindowManager.LayoutParams params, int[] startLocation, int[] targetLocation, View flyView, WindowManager windowManager, ValueAnimator curve) {
        params.y = (int) curve.getAnimatedValue();
        params.x = (int) (startLocation[0] - (startLocation[0] - targetLocation[0]) * curve.getAnimatedFraction());
        flyView.setAlpha((float) (1 - curve.getAnimatedFraction() * 0.6));
        flyView.setScaleX((float) (1 - curve.getAnimatedFraction() * 0.6));
        flyView.setScaleY((float) (1 - curve.getAnimatedFraction() * 0.6));
        windowManager.updateViewLayout(flyView, params);
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}
