// Stand-in for the drink-counter library's DrinkFragment: today's count of cups ("今日喝水 N 杯")
// and a "喝一杯" button that adds one; counts are kept per day in SharedPreferences.
package com.gmiles.drinkcounter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DrinkFragment extends Fragment {

    private static final String prefsName = "drink_counter";

    private TextView countText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        countText = new TextView(context);
        countText.setTextSize(20);
        Button drinkButton = new Button(context);
        drinkButton.setText("喝一杯");
        drinkButton.setOnClickListener(v -> {
            prefs().edit().putInt(todayKey(), getTodayCount() + 1).apply();
            showCount();
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(countText);
        root.addView(drinkButton);
        showCount();
        return root;
    }

    /**
     * 今日已喝杯数
     */
    private int getTodayCount() {
        return prefs().getInt(todayKey(), 0);
    }

    private void showCount() {
        countText.setText("今日喝水 " + getTodayCount() + " 杯");
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static String todayKey() {
        return "count_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
