// Stand-in for the step-counter library's DropUtils: the user's drop count, kept in
// SharedPreferences, and the medal it earns.
package com.youbale.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DropUtils {

    private static final String prefsName = "drop_counter";
    private static final String dropKey = "drop_number";

    /**
     * Drops needed for each medal level, its name and colour.
     */
    private static final int[] levelDrops = {0, 100, 500, 1000};
    private static final String[] levelNames = {"青铜勋章", "白银勋章", "黄金勋章", "钻石勋章"};
    private static final int[] levelColors = {0xFFCD7F32, 0xFFC0C0C0, 0xFFFFD700, 0xFF6EC6FF};

    private static DropUtils instance;

    private final SharedPreferences prefs;

    private DropUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static synchronized DropUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DropUtils(context);
        }
        return instance;
    }

    public int getDropNumber() {
        return prefs.getInt(dropKey, 0);
    }

    public void addDrop(int count) {
        prefs.edit().putInt(dropKey, getDropNumber() + count).apply();
    }

    public Drawable getMadelByDrop(int drop) {
        return new ColorDrawable(levelColors[level(drop)]);
    }

    public String getMadelNameByDrop(int drop) {
        return levelNames[level(drop)];
    }

    private static int level(int drop) {
        int level = 0;
        while (level + 1 < levelDrops.length && drop >= levelDrops[level + 1]) {
            level++;
        }
        return level;
    }
}
