package com.quavafen.stepaward.module.wallpaper;

import android.content.Context;

import com.quavafen.stepaward.business.utils.SpUtils;

/**
 * What the wallpaper guide has done: how often the page and its guide showed, and whether the
 * user still wants to be reminded.
 */
public class WallpaperGuideManager {
    private static final String showTimesKey = "wallpaper_show_times";
    private static final String guideShowTimesKey = "wallpaper_guide_show_times";
    private static final String remindKey = "wallpaper_guide_remind";
    private static final WallpaperGuideManager instance = new WallpaperGuideManager();

    public static WallpaperGuideManager getInstance(Context context) {
        return instance;
    }

    public void recordShow() {
        SpUtils.putInt(showTimesKey, SpUtils.getInt(showTimesKey, 0) + 1);
    }

    public void recordGuideShow() {
        SpUtils.putInt(guideShowTimesKey, SpUtils.getInt(guideShowTimesKey, 0) + 1);
    }

    public void setRemindEnabled(boolean enabled) {
        SpUtils.putBoolean(remindKey, enabled);
    }
}
