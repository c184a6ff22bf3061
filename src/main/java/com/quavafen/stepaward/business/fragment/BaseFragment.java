/*
 * Base class for the app's fragments that keeps lifecycle and selection state in protected flags
 * and reports page views to two analytics libraries. onResume and onPause toggle isPause and mark
 * page start and end under the class-name TAG, while the annotated overrides forward visibility
 * changes to the tracking helper. Initialisation is deferred: subclasses implement firstInit,
 * which tryInit runs until it has completed once, skipping it after onDestroy. The "title" and
 * "url" arguments are read in onCreate and later feed getScreenUrl and getTrackProperties.
 */
package com.quavafen.stepaward.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.activity.PageTracker;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：fragment 基类，自定义功能
 */
public abstract class BaseFragment extends Fragment implements ScreenAutoTracker {

    /**
     * Holds the runtime class's fully qualified name, so each subclass reports page start and end
     * under its own name.
     */
    protected String TAG = getClass().getName();
    
    protected boolean isPause;
    
    protected boolean isDestroy;
    
    protected boolean hasInit;
    
    /**
     * Set by onSelected, onViewPageChange and setHasSelect, and cleared by onUnSelected; nothing
     * here derives it from the lifecycle.
     */
    protected boolean hasSelect;

    String mTitle;

    String mUrl;

    /**
     * Private and never assigned here, so it stays false; a subclass turns on event bus
     * registration by overriding isUseEventBus instead.
     */
    private boolean useEventBus;

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onPageStart(TAG);
        // 大数据追踪埋点
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * 页面滑动到不可见区域的回调
     */
    public void onUnSelected() {
        hasSelect = false;
    }

    /**
     * 页面滑动到可见区域的回调
     */
    public void onSelected() {
        hasSelect = true;
    }

    public void onViewPageChange() {
        hasSelect = true;
    }

    protected boolean isUseEventBus() {
        return useEventBus;
    }

    /**
     * 启动初始化完成后的回调，默认空实现
     */
    public void finishLaunchInit() {
    }

    /**
     * 延迟初始化
     */
    public void tryInit() {
        // hasInit is set only after firstInit returns, so if firstInit throws, the next tryInit
        // call runs it again.
        if (!hasInit && !isDestroy) {
            firstInit();
            hasInit = true;
        }
    }

    /**
     * 首次进入初始化
     */
    public abstract void firstInit();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        // Registration here and unregistration in onDestroy both ask isUseEventBus, so an override
        // must return the same value at both times to keep them paired.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadArguments() {

        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mUrl = getArguments().getString("url");
        }

    }

    @Override
    public void onDestroy() {
        // Set first so that a tryInit arriving during or after teardown skips firstInit.
        isDestroy = true;
        try {
            JSONObject attr = new JSONObject();
            attr.put("", getScreenUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean hasInit() {
        return hasInit;
    }

    public boolean hasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 大数据追踪埋点
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void setSubTab(int index) {

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 大数据追踪埋点
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * 响应back事件
     *
     * @return true 表示页或其下方弹框返回事件已被消耗，false表示当前页面没有消耗
     */
    public abstract boolean onBackPressed();

    public boolean isCanFinish() {
        return true;
    }

    public void onNewIntent(Intent intent) {

    }

    @Override
    public String getScreenUrl() {
        // Builds a scheme from the app code, then appends the url argument if present, else the
        // title; for example, no url and title "Home" gives the scheme followed by
        // "page_title=Home", and neither argument gives the bare scheme.
        String url = "demoapp" + AppConfig.appCode + "://";
        if (!TextUtils.isEmpty(mUrl)) {
            url += String.format("page_url=%s", mUrl);
        } else if (!TextUtils.isEmpty(mTitle)) {
            url += String.format("page_title=%s", mTitle);
        }
        return url;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // Returns null before the view exists or after it is destroyed; because the cast is
        // unchecked, a wrong T fails with ClassCastException at the caller's assignment.
        return getView() != null ? (T) getView().findViewById(id) : null;
    }

    @Override
    public JSONObject getTrackProperties() {
        try {
            JSONObject attr = new JSONObject();
            // org.json drops a key that is put with a null value, so "$title" is absent when no
            // title argument was given; any exception makes the method return null.
            attr.put("$title", mTitle).put("source_page", PageTracker.getInstance().getSourcePage());
            return attr;
        } catch (Exception e) {

        }
        return null;
    }

    public String getTitle() {
        return mTitle;
    }

    public void onReselected() {

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void onPageScrollStateChanged(int state, int position) {
    }
}
