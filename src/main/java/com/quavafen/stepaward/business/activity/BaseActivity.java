package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: sets the content view, binds its views, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isPendingTransition()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getContentViewId();

    protected void initView() {
    }

    /**
     * Whether the content draws under a translucent status bar.
     */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    /**
     * Whether the page fades in instead of the default window animation.
     */
    protected boolean isPendingTransition() {
        return false;
    }
}
