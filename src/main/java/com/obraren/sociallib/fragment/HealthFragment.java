/*
 * Shows a health page whose header sits below the status bar and whose water-reminder card shows
 * the glass, time window and reminder text for the current hour. onCreateView inflates the layout.
 * onViewCreated binds the annotated views through ButterKnife, then initView pads the header,
 * fills the reminder card and may hide the step-analysis entry. Taps on the nine entry views all
 * arrive in onViewClicked, which opens an in-app web page or one of two activities depending on
 * the view id.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.activity.BodyIndexActivity;
import com.obraren.sociallib.activity.DailyGoalActivity;

import java.util.Calendar;

import util.StatusBarUtil;

import channel.ChannelHelper;

import app.config.AppConfig;

import app.bridge.WebViewLauncher;

public class HealthFragment extends BaseFragment {
    private Context mContext;

    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that, so onCreateView must not
     * read these views.
     */
    @BindView(R2.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R2.id.tv_reminder_text)
    TextView tvReminderText;
    @BindView(R2.id.tv_describe)
    TextView tvDescribe;
    @BindView(R2.id.tv_water_date)
    TextView tvWaterDate;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        mContext = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Runs only after ButterKnife.bind, because both helpers write to bound views.
     */
    private void initView() {
        setStatusHeight();
        checkDate();
        // Hide the step analysis entry for this app code on this channel
        if (AppConfig.appCode.equals("18118") && ChannelHelper.getChannel(getContext()).equals("2680004")) {
            // A null result is skipped, so the hide does nothing when the view cannot be found.
            LinearLayout llStepAnalysis = findViewById(R.id.ll_step_analysis);
            if (llStepAnalysis != null) {
                llStepAnalysis.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the card text from the device's local hour (0 to 23). The windows don't overlap, so at
     * most one branch runs: hour 14 matches only the 13 to 14 window and shows the fourth glass.
     * Hours 0 to 7 and 23 match none, which leaves whatever text the layout defines.
     */
    private void checkDate() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour 8 is the only one-hour window; every later window spans two hours.
        if (hour == 8) {
            tvDescribe.setText("第一杯水");
            tvWaterDate.setText("8:00-08:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_1);
        }
        if (hour >= 9 && hour < 11) {
            tvDescribe.setText("第二杯水");
            tvWaterDate.setText("9:00-10:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_2);
        }
        if (hour >= 11 && hour < 13) {
            tvDescribe.setText("第三杯水");
            tvWaterDate.setText("11:00-12:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_3);
        }
        if (hour >= 13 && hour < 15) {
            tvDescribe.setText("第四杯水");
            tvWaterDate.setText("13:00-14:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_4);
        }
        if (hour >= 15 && hour < 17) {
            tvDescribe.setText("第五杯水");
            tvWaterDate.setText("15:00-16:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_5);
        }
        if (hour >= 17 && hour < 19) {
            tvDescribe.setText("第六杯水");
            tvWaterDate.setText("17:00-18:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_6);
        }
        if (hour >= 19 && hour < 21) {
            tvDescribe.setText("第七杯水");
            tvWaterDate.setText("19:00-20:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_7);
        }
        if (hour >= 21 && hour < 23) {
            tvDescribe.setText("第八杯水");
            tvWaterDate.setText("21:00-22:59");
            tvReminderText.setText(R.string.taurus_drink_reminder_8);
        }
    }

    /**
     * Sets the header's top margin to the status bar height so the header starts below the bar.
     * The cast needs rlTopLayout's parent to be a LinearLayout; any other parent throws
     * ClassCastException here.
     */
    private void setStatusHeight() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(getResources());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTopLayout.getLayoutParams();
        params.setMargins(0, statusHeight, 0, 0);
        // Reassigning the params makes the view pick up the new margin on the next layout pass.
        rlTopLayout.setLayoutParams(params);
    }

    @OnClick({R2.id.ll_keep_fit, R2.id.ll_recipes_data, R2.id.ll_daily_gold, R2.id.ll_body_index,
            R2.id.ll_step_analysis, R2.id.ll_drink, R2.id.ll_known_protein, R2.id.ll_known_fat, R2.id.tv_go_sign})
    public void onViewClicked(View view) {
        // The binding class registers listeners on the same R ids, so these comparisons match the
        // views named in the annotation.
        int viewId = view.getId();
        if (viewId == R.id.ll_keep_fit) {
            // The four article entries share one path and differ only in the type parameter (0, 3,
            // 1, 2) and the page title.
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=135&appid=1&type=0", true, "科学瘦身");
        } else if (viewId == R.id.ll_recipes_data) {
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=135&appid=1&type=3", true, "七日食谱");
        } else if (viewId == R.id.ll_known_protein) {
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=135&appid=1&type=1", true, "了解蛋白质");
        } else if (viewId == R.id.ll_known_fat) {
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=135&appid=1&type=2", true, "了解脂肪");
        } else if (viewId == R.id.ll_daily_gold) {
            // These two entries open native activities instead of web pages.
            startActivity(new Intent(getContext(), DailyGoalActivity.class));
        } else if (viewId == R.id.ll_body_index) {
            // 身体指数
            startActivity(new Intent(getContext(), BodyIndexActivity.class));
        } else if (viewId == R.id.ll_step_analysis) {
            // Step analysis and the two drink entries pass an empty title.
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=134&appid=1", true, "");
        } else if (viewId == R.id.ll_drink) {
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=50&appid=1", true, "");
        } else if (viewId == R.id.tv_go_sign) {
            // The sign button and the drink entry open the same page.
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=50&appid=1", true, "");
        }
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
