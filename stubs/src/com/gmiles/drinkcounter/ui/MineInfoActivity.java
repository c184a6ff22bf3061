// Stand-in for the drink-counter library's MineInfoActivity, the page where the user writes their
// basic info: height and weight, saved as JSON where the app's UserInfoManager reads it.
package com.gmiles.drinkcounter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gmiles.drinkcounter.bean.BasicInfo;

public class MineInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("我的资料");
        EditText height = numberField("身高(cm)");
        EditText weight = numberField("体重(kg)");
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            BasicInfo info = new BasicInfo();
            info.setHeight(parse(height));
            info.setWeight(parse(weight));
            getSharedPreferences("user_info", MODE_PRIVATE).edit()
                    .putString("basic_info", JSON.toJSONString(info)).apply();
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(height);
        root.addView(weight);
        root.addView(save);
        setContentView(root);
    }

    private EditText numberField(String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        return field;
    }

    private static int parse(EditText field) {
        String text = field.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
