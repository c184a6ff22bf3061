/*
 * Computes a body mass index from the height and weight fields when the calculate button is
 * pressed, and shows it with its weight class.
 */
package com.obraren.sociallib.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.obraren.sociallib.R;
import com.quavafen.stepaward.business.activity.BaseActivity;

import java.util.Locale;

import util.ToastUtil;

/**
 * 身体指数: the body mass index from height and weight.
 */
public class BodyIndexActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_body_index;
    }

    @Override
    protected void initView() {
        EditText heightEt = findViewById(R.id.et_height);
        EditText weightEt = findViewById(R.id.et_weight);
        TextView resultTv = findViewById(R.id.tv_body_index);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calculate).setOnClickListener(v -> {
            // Height is entered in centimetres and turned into metres. For example, 170 cm and 65
            // kg give 65 / 2.89, shown as "BMI 22.5 正常".
            double height = parse(heightEt) / 100;
            double weight = parse(weightEt);
            // An empty or non-numeric field parses to 0, so it lands here.
            if (height <= 0 || weight <= 0) {
                ToastUtil.show(this, "请输入身高和体重");
                return;
            }
            double bmi = weight / (height * height);
            // 中国成人标准
            String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
            resultTv.setText(String.format(Locale.CHINA, "BMI %.1f %s", bmi, level));
        });
    }

    /**
     * The text is trimmed before parsing, and any text Double cannot read counts as 0.
     */
    private static double parse(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
