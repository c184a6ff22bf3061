/*
 * Base for dialog fragments built from a layout. onCreateView inflates the subclass's layout and
 * passes the root to init. There the subclass registers ids through setOnClickListener, so each
 * tap reaches onClick with the view's id.
 */
package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 权限弹窗的基类：布局由 getLayoutId 给出，init 里登记要点击的 id，点击交给 onClick(id)。
 */
public abstract class BaseDialog extends DialogFragment {

    private FragmentActivity mActivity;
    private View mRootView;

    public BaseDialog() {
    }

    /**
     * show(tag) works only with this constructor. A fragment built with the empty constructor,
     * which includes one the system recreates, has a null mActivity, and show(tag) then throws.
     */
    public BaseDialog(FragmentActivity activity) {
        mActivity = activity;
    }

    public void show(String tag) {
        show(mActivity.getSupportFragmentManager(), tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        init(mRootView);
        return mRootView;
    }

    public abstract int getLayoutId();

    public abstract void init(View view);

    public abstract void onClick(int id);

    protected void setOnClickListener(int id) {
        // Usable only from init onward, because mRootView is set just before init runs. The id
        // must exist in the layout, otherwise findViewById returns null and this throws.
        mRootView.findViewById(id).setOnClickListener(v -> onClick(id));
    }

    /**
     * 宽高为像素，-2 为自适应
     */
    protected void setSize(int width, int height) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT.
        getDialog().getWindow().setLayout(width, height);
    }

    protected void setBackgroundColor(int color) {
        mRootView.setBackgroundColor(color);
    }
}
