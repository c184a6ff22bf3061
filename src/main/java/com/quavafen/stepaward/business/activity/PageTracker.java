package com.quavafen.stepaward.business.activity;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * Tells which page the user came from: the activity below the top one.
 */
public class PageTracker {
    private static final PageTracker instance = new PageTracker();

    public static PageTracker getInstance() {
        return instance;
    }

    public String getSourcePage() {
        List<Activity> activities = ActivityUtils.getActivityList();
        return activities.size() > 1 ? activities.get(1).getClass().getSimpleName() : "";
    }
}
