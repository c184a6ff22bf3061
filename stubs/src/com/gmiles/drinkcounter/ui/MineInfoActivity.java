// Stand-in for the drink-counter library's MineInfoActivity, the page where the user writes their
// basic info; here a plain page with its title.
package com.gmiles.drinkcounter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MineInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("我的资料");
        setContentView(title);
    }
}
