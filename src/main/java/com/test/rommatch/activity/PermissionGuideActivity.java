/*
 * Shows a guide screen that tells the user which switch to turn on in a settings page, and loops
 * an animation in which a finger image scrolls a list and a switch flips on. The public static
 * starter turns a permission id into a tip string. It sends that tip in the "tips" extra, or hands
 * the request to PermissionVivoGuideActivity when PermissionUtils2.useVivoGuide says so. A static
 * accessibility flag picks both the group shown in onCreate and the GuideStateHelper call made in
 * finish().
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import appinfo.AppInfoUtils;
import app.permission.ui.PermissionStyles;

import com.test.rommatch.R;
import com.test.rommatch.util.PermissionUtils2;
import com.test.rommatch.util.RomChecker;
import com.test.rommatch.util.DisplayUtils;
import com.test.rommatch.util.GuideStateHelper;
import com.test.rommatch.view.Switch;

public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and holds whatever the most recent starter call
     * set; onCreate and finish() each read it at their own time.
     */
    private static boolean isAccessbility;

    private Group mGroup;
    private TextView tipsTv1;
    private NestedScrollView mScrollView;
    private Handler mHandler = new Handler();
    private ValueAnimator mValueAnimator;
    private ImageView mGuideFinger;
    private Switch mSwitch;

    private AnimatorSet mAnimatorSet;

    /**
     * Ids outside the six listed cases leave tips empty and return without opening anything. Cases
     * 2 and 3 build the same text around this app's name, so an app named X gives "找到【X】并打开". The
     * tip is built even when the request is routed to the other guide, which receives only the id.
     */
    public static void startPermissionGuideActivity(int permissionId, Context context) {
        String tips = "";
        switch (permissionId) {
            case 1:
                if (RomChecker.usesOverlaySettingName()) {
                    tips = "找到【允许显示在其他应用上层或悬浮窗】并打开";
                } else {
                    tips = "找到【悬浮窗】并打开";
                }
                break;
            case 2:
                tips = String.format("找到【%s】并打开", AppInfoUtils.getAppName(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getPackageName()));
                break;
            case 3:
                tips = String.format("找到【%s】并打开", AppInfoUtils.getAppName(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getPackageName()));
                break;
            case 31:
                tips = "找到【修改系统设置】并打开";
                break;
            case 32:
                tips = "找到【锁屏显示】并打开";
                break;
            case 100:
                tips = "找到【后台弹出界面】并打开";
                break;
        }
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (PermissionUtils2.useVivoGuide(permissionId)) {
            startVivoPermissionGuideActivity(context, permissionId);
        } else {
            startPermissionGuideActivity(context, tips);
        }
    }

    /**
     * NEW_TASK lets this start from a context that is not an activity, which Android otherwise
     * rejects.
     */
    private static void startPermissionGuideActivity(Context context, String tips) {
        isAccessbility = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tips", tips);
        context.startActivity(intent);
    }

    private static void startVivoPermissionGuideActivity(Context context, int permissionId) {
        isAccessbility = false;
        PermissionVivoGuideActivity.startPermissionVivoGuideActivity(permissionId, context);
    }

    /**
     * The flag is set after the call because the shared starter resets it to false. startActivity
     * only queues the launch, so onCreate runs later and sees true.
     */
    public static void startPermissionGuideActivityWithAccessibility(Context context, String tips) {
        startPermissionGuideActivity(context, tips);
        isAccessbility = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PermissionStyles.guideLayout(AppContextHolder.getInstance().getUiStyle()));
        // On ROMs flagged by RomChecker, this activity's task is pushed to the front after 500 ms.
        // Any exception from that call is swallowed so the guide still shows.
        if (RomChecker.needsMoveTaskToFront()) {
            final int taskId = getTaskId();
            mHandler.postDelayed(() -> {
              try {
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                manager.moveTaskToFront(taskId, 0);
              } catch (Exception e) {
              }
            }, 500);
        }
        final String appName = AppInfoUtils.getAppName(getApplicationContext(), getPackageName());
        Drawable drawable = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());
        mGroup = findViewById(R.id.group);
        tipsTv1 = findViewById(R.id.tips_tv1);
        TextView nameTv = findViewById(R.id.app_name_tv);
        ImageView iconIv = findViewById(R.id.app_icon_iv);

        // Default text naming this app. handleIntent below replaces it whenever the intent carries
        // a non-empty tip.
        tipsTv1.setText("进入【更多已下载的服务】-【" + appName + "】，开启服务");
        nameTv.setText(appName);
        iconIv.setImageDrawable(drawable);
        mScrollView = findViewById(R.id.scroll_view);
        mGuideFinger = findViewById(R.id.guide_finger);
        mSwitch = findViewById(R.id.switch_btn);
        mSwitch.setColors(PermissionStyles.accentColor(AppContextHolder.getInstance().getUiStyle()), Color.LTGRAY, Color.WHITE, Color.WHITE);
        handleIntent(getIntent());
        startAnimation();
        if (isAccessbility) {
            mGroup.setVisibility(View.VISIBLE);
        } else {
            mGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // After the cancels, whose end callback posts a restart.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Each run first puts the finger, the scroll position and the switch back to their start
     * state, so every loop begins from the same frame. The animators and the set's listener are
     * built once and reused, so restarts do not stack extra listeners.
     */
    private void startAnimation() {
        mGuideFinger.setTranslationX(0);
        mGuideFinger.setTranslationY(0);
        mScrollView.scrollTo(0, 0);
        mSwitch.setChecked(false);
        if (mValueAnimator == null) {
            // Scrolls the content 54 dp in 700 ms, the same distance and time as the finger's
            // first upward move. Both are started together at the end of this method, so the
            // finger appears to drag the list.
            mValueAnimator = ValueAnimator.ofInt(0, DisplayUtils.dp2px(54));
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.setDuration(700);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mScrollView.smoothScrollTo(0, value);
                }
            });
        }
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator moveUpAnimator = ObjectAnimator.ofFloat(mGuideFinger, "translationY", 0, -DisplayUtils.dp2px(54));
            moveUpAnimator.setDuration(700);
            ObjectAnimator moveRightAnimator = ObjectAnimator.ofFloat(mGuideFinger, "translationX", 0, DisplayUtils.dp2px(100));
            moveRightAnimator.setDuration(800);
            ObjectAnimator moveDownAnimator = ObjectAnimator.ofFloat(mGuideFinger, "translationY", -DisplayUtils.dp2px(54), DisplayUtils.dp2px(27));
            moveDownAnimator.setDuration(800);
            // Timeline: the finger moves up for 700 ms, then moves right 100 dp and down from -54
            // dp to +27 dp together for 800 ms, so one pass lasts 1500 ms.
            mAnimatorSet.play(moveRightAnimator).with(moveDownAnimator).after(moveUpAnimator);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animation) {

                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // After the switch is checked, a 1000 ms pause leads to startAnimation, which
                    // unchecks it and replays. One full cycle therefore takes about 2.5 s.
                    mSwitch.setChecked(true);
                    mHandler.postDelayed(() -> restartAnimation(), 1000);
                }

                @Override
                public void onAnimationCancel(final Animator animation) {

                }

                @Override
                public void onAnimationRepeat(final Animator animation) {

                }

                private void restartAnimation() {
                    PermissionGuideActivity.this.startAnimation();
                }
            });
        }
        mAnimatorSet.start();
        mValueAnimator.start();
    }

    /**
     * Colours the text between the first 【 and the first 】 in the style's accent colour, leaving
     * out the brackets themselves. For "找到【悬浮窗】并打开", start is 2 and end is 6, so characters 3 to 5
     * are coloured. If either bracket is missing, the plain text is shown.
     */
    private void handleIntent(final Intent intent) {
        if (intent != null) {
            String tips = intent.getStringExtra("tips");
            if (!TextUtils.isEmpty(tips)) {
                int start = tips.indexOf("【");
                int end = tips.indexOf("】");
                if (start >= 0 && end >= 0) {
                    SpannableString ss = new SpannableString(tips);
                    ss.setSpan(new ForegroundColorSpan(PermissionStyles.accentColor(AppContextHolder.getInstance().getUiStyle())), start + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tipsTv1.setText(ss);
                } else {
                    tipsTv1.setText(tips);
                }

            }
        }
    }

    /**
     * Closing here still reports to GuideStateHelper, because that happens in finish().
     */
    public void onClick(final View view) {
        finish();
    }

    /**
     * Every way of closing passes through here. In accessibility mode it reports completion;
     * otherwise it reports the text on screen, which keeps any highlight span, or the default text
     * when no tip arrived.
     */
    @Override
    public void finish() {
        if (isAccessbility) {
            GuideStateHelper.onAccessibilityGuideFinished(true);
        } else {
            GuideStateHelper.onGuideFinished(tipsTv1.getText());
        }
        super.finish();
    }
}
