/*
 * Shows content delivered by an AdWorker inside this fragment's root view, with a spinner while
 * loading and a retry view on failure. firstInit hooks the retry view to a fresh load and starts
 * the first load. Each load builds a new AdWorker for the same fixed request and calls load. A
 * successful load appends the returned object to the root ViewGroup, and every resume logs a
 * page_view event.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.view.LoadFailView;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import app.analytics2.SensorsAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * desc   : 视频页
 */

public class KsVideoFragment extends BaseFragment {
    /**
     * Replaced on every load, so only the latest worker is referenced.
     */
    private AdWorker mAdWorker;
    private LoadFailView loadFailView;
    private ProgressBar progressBar2;
    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ks_video, container, false);
        loadFailView = view.findViewById(R.id.loadFailView);
        progressBar2 = view.findViewById(R.id.progressBar2);
        tryInit();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void firstInit() {
        // Retry starts a new load, shows the spinner again and hides the failure view, so each
        // retry begins from the loading state.
        loadFailView.setOnRefreshListener(() -> {
            loadVideo();
            progressBar2.setVisibility(View.VISIBLE);
            loadFailView.hide();
        });
        loadVideo();
    }

    private void loadVideo() {
        SceneAdRequest sceneAdRequest = new SceneAdRequest("795");
        mAdWorker = new AdWorker(getActivity(), sceneAdRequest, null, new SimpleAdListener() {
            // Requires the root view from onCreateView to be a ViewGroup and the loaded object to
            // be a View, since both are cast.
            @Override
            public void onContentLoaded(Object ad) {
                // Success hides the spinner and shows the content; the failure view stays as it was.
                progressBar2.setVisibility(View.GONE);
                ((ViewGroup) getView()).addView((View) ad);
            }

            @Override
            public void onAdFailed(String reason) {
                super.onAdFailed(reason);
                // On failure the spinner is hidden and the retry view shown; the refresh listener
                // reverses this state.
                progressBar2.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }
        });
        mAdWorker.load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorsAnalyticsPageView("快手视频");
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
