/*
 * Wraps a child fragment found by ARouter path lookup and logs a page_view analytics event on each
 * resume. onCreateView inflates the layout and calls the base class's tryInit, and firstInit adds
 * the child to R.id.fl_fragment. Visibility hints are passed on to the child once it exists.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;

import app.analytics2.SensorsAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyWrapperFragment extends BaseFragment {

    /**
     * Null until firstInit runs, and stays null if the route yields nothing.
     */
    private Fragment mClassifyFragment;



    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        tryInit();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



    @Override
    public void firstInit() {

        // The navigation result is cast to Fragment; a null result skips the add and leaves the
        // container empty.
        mClassifyFragment = (Fragment) ARouter.getInstance().build("/fake_mall/ClassifyFragment").navigation();
        if (mClassifyFragment != null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, mClassifyFragment, "classifyFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the child exists, hence the null check; such early hints are not
        // replayed to it later.
        if (mClassifyFragment != null) {
            mClassifyFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorsAnalyticsPageView("商城假页面");
    }

    private void sensorsAnalyticsPageView(final String pageName) {
        JSONObject properties = new JSONObject();
        try {
            // A null name is sent as an empty string, and the event is tracked even if put fails.
            properties.put("page_name", pageName == null ? "" : pageName);
        } catch (JSONException e) {
        }
        SensorsAnalytics.track("page_view", properties);
    }
}
