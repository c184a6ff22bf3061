/*
 * Embeds a DrinkFragment as a child and logs a page_view analytics event on every resume.
 * firstInit creates the child and adds it to R.id.fl_fragment in the layout that onCreateView
 * inflates before calling tryInit. Visibility hints are forwarded to the child once it exists.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gmiles.drinkcounter.ui.DrinkFragment;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;

import app.analytics2.SensorsAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkWrapperFragment extends BaseFragment {

    /**
     * Null until firstInit adds the child.
     */
    private DrinkFragment drinkFragment;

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
        drinkFragment = new DrinkFragment();
        // commit only schedules the add, so it runs after onCreateView has returned the view that
        // holds R.id.fl_fragment.
        getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, drinkFragment, "drinkFragment").commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips forwarding when the hint arrives before the child exists.
        if (drinkFragment != null) {
            drinkFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not just the first, so returning to the page counts again.
        sensorsAnalyticsPageView("原生喝水");
    }

    private void sensorsAnalyticsPageView(final String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", pageName == null ? "" : pageName);
        } catch (JSONException e) {
        }
        SensorsAnalytics.track("page_view", properties);
    }
}
