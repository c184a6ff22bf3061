/*
 * Inflates the tips layout and wires its two buttons to the hosting PermissionListActivity: close
 * ends the list with a false result, and start begins one-tap enabling.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

/**
 * 权限列表页里的说明：开始一键开启，或关闭列表。
 */
public class PermissionTipsFragment extends Fragment {

    /**
     * 两个参数留给说明的标题和内容；调用方都传 null，用布局里的文字
     */
    public static PermissionTipsFragment newInstance(String title, String content) {
        return new PermissionTipsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_tips, container, false);
        // The cast requires PermissionListActivity as host; the activity is captured once and used
        // by both listeners.
        PermissionListActivity activity = (PermissionListActivity) getActivity();
        view.findViewById(R.id.close_iv).setOnClickListener(v -> activity.back(false));
        view.findViewById(R.id.start_permission_btn).setOnClickListener(v -> activity.handleStartAutoPermission());
        return view;
    }
}
