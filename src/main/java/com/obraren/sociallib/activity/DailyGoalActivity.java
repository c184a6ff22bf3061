/*
 * Shows the saved daily step goal, which is 6000 until one is saved, and lets the user save a new
 * positive goal, which then updates the shown text.
 */
package com.obraren.sociallib.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obraren.sociallib.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.utils.SpUtils;

import util.ToastUtil;

/**
 * 每日目标: the daily step goal, kept in the app's preferences.
 */
public class DailyGoalActivity extends BaseActivity {

    private static final String KEY_DAILY_GOAL = "key_daily_goal_steps";
    private static final int DEFAULT_GOAL = 6000;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_goal;
    }

    @Override
    protected void initView() {
        TextView goalTv = findViewById(R.id.tv_daily_goal);
        EditText goalEt = findViewById(R.id.et_daily_goal);
        // The stored goal fills the format argument of the string resource.
        goalTv.setText(getString(R.string.daily_goal_format, SpUtils.getInt(KEY_DAILY_GOAL, DEFAULT_GOAL)));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save_goal).setOnClickListener(v -> {
            String text = goalEt.getText().toString().trim();
            // Empty text or a goal of zero or less is refused with a toast, and nothing is stored.
            if (TextUtils.isEmpty(text) || Integer.parseInt(text) <= 0) {
                ToastUtil.show(this, "请输入每日步数目标");
                return;
            }
            // Stored under KEY_DAILY_GOAL, the key the initial read uses, so the next opening of
            // the page shows it.
            SpUtils.putInt(KEY_DAILY_GOAL, Integer.parseInt(text));
            goalTv.setText(getString(R.string.daily_goal_format, Integer.parseInt(text)));
            ToastUtil.show(this, "已保存");
        });
    }
}
