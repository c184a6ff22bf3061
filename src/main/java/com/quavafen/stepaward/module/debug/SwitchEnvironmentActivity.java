/*
 * A debug screen that lets a tester pick one of two API hosts and one of two web hosts, save them
 * through EnvironmentConfig, then reset a cached preference and reapply the environment. initView
 * checks the second option of each group when the stored host equals that option's text, then
 * writes the option labels. The save click reads whichever radio is checked, so those labels are
 * exactly the values persisted. Tapping an API option also selects the web option in the same
 * position, keeping the two groups paired. The toast then asks the user to kill and restart the
 * app.
 */
package com.quavafen.stepaward.module.debug;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.test.EnvironmentConfig;
import com.quavafen.stepaward.business.utils.PreferenceHelper;

import util.ToastUtil;

/**
 * 类说明:切换测试环境
 */
@Route(path = "/debugA/switchEnvironment")
public class SwitchEnvironmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.switch_btn)
    Button switchBtn;

    @BindView(R.id.web_rb_1)
    RadioButton webRb1;
    @BindView(R.id.web_rb_2)
    RadioButton webRb2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_switch_environment;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("切换环境（Debug模式才有）");
        // When the stored host matches neither second option, no radio is checked from code here,
        // so whatever the layout sets stands.
        if ("https://api.example/".equals(EnvironmentConfig.getApiHost())) {
            rb2.setChecked(true);
        }
        if ("https://web.example/".equals(EnvironmentConfig.getWebHost())) {
            webRb2.setChecked(true);
        }

        // Labels are set after the checks, and the save click stores this text as the host, so
        // editing a label changes the value written.
        rb1.setText("http://test.api.example/");
        rb2.setText("https://api.example/");
        webRb1.setText("https://test.web.example/");
        webRb2.setText("https://web.example/");
    }


    @OnClick({R.id.img_back, R.id.switch_btn, R.id.rb1, R.id.rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The API host is saved before the web host; the cache reset only runs after both are
            // stored.
            case R.id.switch_btn:
                //切换环境
                if (rb1.isChecked()) {
                    // If rb1 is not checked, rb2's text is saved even when neither is checked, so
                    // exactly one API host is always written.
                    EnvironmentConfig.setApiHost(SwitchEnvironmentActivity.this, rb1.getText().toString().trim());
                } else {
                    EnvironmentConfig.setApiHost(SwitchEnvironmentActivity.this, rb2.getText().toString().trim());
                }
                if (webRb1.isChecked()) {
                    EnvironmentConfig.setWebHost(SwitchEnvironmentActivity.this, webRb1.getText().toString().trim());
                } else {
                    EnvironmentConfig.setWebHost(SwitchEnvironmentActivity.this, webRb2.getText().toString().trim());
                }

                clearCacheWithSwitch();
                ToastUtil.show(this, "保存成功，请自行杀死重启");
                break;
            // Only rb1 and rb2 are wired to this method; a tester can still break the pairing by
            // tapping a web option directly afterwards.
            case R.id.rb1:
                webRb1.setChecked(true);
                break;
            case R.id.rb2:
                webRb2.setChecked(true);
                break;
            default:
                break;
        }
    }

    //切换环境时，重置一些本地缓存数据
    private void clearCacheWithSwitch() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getApplicationContext());
        // Overwrites the cached list with an empty string rather than removing the key, so data
        // fetched from the previous host is not reused; commit follows the put.
        preferenceHelper.putString("main_content_list", "");
        preferenceHelper.commit();

        // Runs after the cache is cleared.
        EnvironmentConfig.applyEnvironment(getApplicationContext());
    }
}
