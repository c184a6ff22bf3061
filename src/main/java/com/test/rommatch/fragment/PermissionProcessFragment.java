/*
 * Shows an animated progress view for the one-tap enabling walk, with one row for each permission
 * the walk reports on. Rows are not created up front. onPermissionEvent adds a row the first time
 * an id is reported, and later events for the same id only swap its state icon. onPermissionEvent
 * uses mItemsLayout, so it must run after onCreateView.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.test.rommatch.R;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.entity.AutoPermission;

import app.permission.ui.PermissionStyles;

/**
 * 一键开启的进度：动画和每项权限的状态（开启中、已开启、未开启）。
 */
public class PermissionProcessFragment extends Fragment {

    /**
     * Event codes for onPermissionEvent; any value other than OPENED or FAILED shows the checking
     * icon.
     */
    public static final int EVENT_CHECKING = 0;
    public static final int EVENT_OPENED = 1;
    public static final int EVENT_FAILED = 2;

    private LinearLayout mItemsLayout;

    /**
     * 两个参数留给进度的标题和内容；调用方都传 null，用布局里的文字
     */
    public static PermissionProcessFragment newInstance(String title, String content) {
        return new PermissionProcessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int style = AppContextHolder.getInstance().getUiStyle();
        View view = inflater.inflate(PermissionStyles.progressDialogLayout(style), container, false);
        LottieAnimationView lottie = view.findViewById(R.id.progress_lottie);
        PermissionStyles.applyProgressAnimation(style, lottie);
        lottie.playAnimation();
        mItemsLayout = view.findViewById(R.id.progress_items);
        return view;
    }

    public void onPermissionEvent(int permissionId, int event) {
        int style = AppContextHolder.getInstance().getUiStyle();
        // Rows are found by their Integer tag, which is set to the permission id when the row is
        // inflated, so one id never gets two rows.
        View row = mItemsLayout.findViewWithTag(permissionId);
        if (row == null) {
            row = getLayoutInflater().inflate(PermissionStyles.progressItemLayout(style), mItemsLayout, false);
            row.setTag(permissionId);
            // The title comes from the matching AppContextHolder permission; an id not listed
            // there keeps whatever title text the layout gives it.
            for (AutoPermission permission : AppContextHolder.getInstance().getPermissions()) {
                if (permission.getId() == permissionId) {
                    ((TextView) row.findViewById(R.id.progress_item_title)).setText(permission.getName());
                }
            }
            mItemsLayout.addView(row);
        }
        int icon = event == EVENT_OPENED ? PermissionStyles.authorizedIcon(style)
                : event == EVENT_FAILED ? PermissionStyles.unauthorizedIcon(style) : PermissionStyles.checkingIcon(style);
        ((ImageView) row.findViewById(R.id.progress_item_state)).setImageResource(icon);
    }
}
