package com.quavafen.stepaward.business.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.BasePresenter;

/**
 * A page of one layout and an optional presenter: inflates getContentViewId(), binds its views,
 * creates the presenter (null for a page without one) and runs firstInit once the view exists.
 * The presenter is detached with the view.
 */
public abstract class BaseSimpleFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    private Unbinder unbinder;

    protected abstract int getContentViewId();

    protected abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        unbinder.unbind();
    }

    /**
     * Runs on the main thread while the page is attached; otherwise it is dropped.
     */
    protected void runInUIThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
