/*
 * Shows a list of permissions and, together with the hosting PermissionListActivity, drives the
 * one-tap enabling walk. The walk is a loop split across lifecycle calls. walkNext opens the next
 * unopened permission's settings page plus a guide and sets mWaitingForSettings. When the user
 * comes back, onResume records the result, reports it to the activity's progress view and calls
 * walkNext again. mWalkIndex and the AutoPermission objects in mList are the shared state. The
 * fragment must be hosted by PermissionListActivity, because each callback casts getActivity to
 * it.
 */
package com.test.rommatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtils2;

import java.util.ArrayList;

import app.permission.ui.PermissionStyles;

/**
 * 权限列表：每项权限一行和它的状态。一键开启依次打开每项未开启权限的设置页（上面盖着引导），
 * 用户回来后记下结果再开下一项；走完时全部开启则带着成功的结果关闭列表。
 */
public class PermissionListFragment extends Fragment {

    private static final String LIST_KEY = "list";
    private static final String AUTO_START_KEY = "autoStart";

    private ArrayList<AutoPermission> mList;
    private PermissionListAdapter mAdapter;
    private boolean mAutoStart;
    /**
     * 一键开启正走到的行，-1 为没有在走
     */
    private int mWalkIndex = -1;
    /**
     * Set right after leaving for a settings page, so the next onResume is treated as the return
     * from it rather than as an ordinary resume.
     */
    private boolean mWaitingForSettings;

    /**
     * Builds the list from the AppContextHolder permissions whose id matches; when none matches, a
     * bare AutoPermission carrying only the id is used, so its name and icon stay unset.
     */
    public static PermissionListFragment newInstance(int permissionId, boolean autoStart) {
        ArrayList<AutoPermission> list = new ArrayList<>();
        for (AutoPermission permission : AppContextHolder.getInstance().getPermissions()) {
            if (permission.getId() == permissionId) {
                list.add(permission);
            }
        }
        if (list.isEmpty()) {
            list.add(new AutoPermission(permissionId));
        }
        return newInstance(list, autoStart);
    }

    public static PermissionListFragment newInstance(ArrayList<AutoPermission> list, boolean autoStart) {
        // Storing the list and flag as arguments lets them survive fragment recreation; onCreate
        // reads them back.
        Bundle args = new Bundle();
        args.putParcelableArrayList(LIST_KEY, list);
        args.putBoolean(AUTO_START_KEY, autoStart);
        PermissionListFragment fragment = new PermissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = getArguments().getParcelableArrayList(LIST_KEY);
        mAutoStart = getArguments().getBoolean(AUTO_START_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen by the UI style held in AppContextHolder.
        View view = inflater.inflate(PermissionStyles.permissionListLayout(AppContextHolder.getInstance().getUiStyle()), container, false);
        RecyclerView recyclerView = view.findViewById(R.id.permission_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the same AutoPermission objects as mList, so setOpened on one of them
        // followed by a notify call updates what the row shows.
        mAdapter = new PermissionListAdapter(mList, true);
        recyclerView.setAdapter(mAdapter);
        // Both this button and auto start go through the activity's handleStartAutoPermission.
        view.findViewById(R.id.repair_btn).setOnClickListener(v -> listActivity().handleStartAutoPermission());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWaitingForSettings) {
            mWaitingForSettings = false;
            // mWalkIndex still points at the row whose settings page was opened, because only the
            // next walkNext call advances it.
            AutoPermission permission = mList.get(mWalkIndex);
            // Marks the id as visited before reading its state, so ids without a system check read
            // as opened.
            PermissionUtils2.onReturnedFromSettings(permission.getId(), getContext());
            // Ids 1, 2 and 31 are read from the system, so a user who backed out without enabling
            // one is reported as failed.
            permission.setOpened(PermissionUtils2.hasPermission(permission.getId(), getContext()));
            mAdapter.notifyItemChanged(mWalkIndex);
            listActivity().updatePercessEvent(permission.getId(),
                    permission.isOpened() ? PermissionProcessFragment.EVENT_OPENED : PermissionProcessFragment.EVENT_FAILED);
            walkNext();
        } else if (mAutoStart) {
            // Auto start runs once: the flag is cleared first so later resumes do not restart the
            // walk.
            mAutoStart = false;
            listActivity().handleStartAutoPermission();
        } else if (mWalkIndex < 0) {
            resetAllState();
        }
    }

    /**
     * 按手机的当前状态刷新每一行
     */
    public void resetAllState() {
        for (AutoPermission permission : mList) {
            permission.setOpened(PermissionUtils2.hasPermission(permission.getId(), getContext()));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 一键开启：显示进度，从第一项未开启的权限开始
     */
    public void onClickRepair() {
        listActivity().showProcessFragment();
        // Starting from -1 makes the first step in walkNext land on index 0.
        mWalkIndex = -1;
        walkNext();
    }

    private void walkNext() {
        // Advances at least once, then skips rows already opened; with rows [opened, closed,
        // opened] and index -1 it stops at 1, and the next call from 1 runs past 2 to 3, which
        // ends the walk.
        do {
            mWalkIndex++;
        } while (mWalkIndex < mList.size() && mList.get(mWalkIndex).isOpened());
        // Past the end, the walk is over: the index goes back to -1 and the progress view is
        // hidden.
        if (mWalkIndex >= mList.size()) {
            mWalkIndex = -1;
            listActivity().hideProcessFragment();
            // The list closes with a success result only when every row is opened; if any row is
            // still closed, it stays open.
            for (AutoPermission permission : mList) {
                if (!permission.isOpened()) {
                    return;
                }
            }
            listActivity().back(true);
            return;
        }
        int id = mList.get(mWalkIndex).getId();
        listActivity().updatePercessEvent(id, PermissionProcessFragment.EVENT_CHECKING);
        // A null intent, or one whose start throws (for example when no activity handles it),
        // falls back to the holder's fallback intent.
        Intent intent = AppContextHolder.getInstance().getPermissionIntent(id);
        try {
            startActivity(intent != null ? intent : AppContextHolder.getInstance().getFallbackIntent());
        } catch (Exception e) {
            startActivity(AppContextHolder.getInstance().getFallbackIntent());
        }
        // The guide is started after the settings page, so it opens above it.
        PermissionGuideActivity.startPermissionGuideActivity(id, getContext());
        // Set after both activities are started, so the onResume that follows the user's return
        // handles this row.
        mWaitingForSettings = true;
    }

    private PermissionListActivity listActivity() {
        return (PermissionListActivity) getActivity();
    }
}
