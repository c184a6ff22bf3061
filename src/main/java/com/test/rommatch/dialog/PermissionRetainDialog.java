/*
 * Non-cancelable dialog, 310 dp wide, whose open button decides whether the permission list should
 * jump straight to a single permission and then launches that list; close and give-up only
 * dismiss. Each button click is reported through TrackingUtils under dialog code 15 with an empty
 * click name.
 */
package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.util.PermissionUtils2;
import com.test.rommatch.util.TrackingUtils;
import com.test.rommatch.util.DisplayUtils;
import com.test.rommatch.util.RomUtils;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils;

public class PermissionRetainDialog extends BaseDialog {

    public static void show(FragmentActivity activity, Runnable runnable) {
        PermissionRetainDialog dialog = new PermissionRetainDialog(activity);
        dialog.setRunnable(runnable);
        dialog.setCancelable(false);
        dialog.show("check_close_callshow");
    }

    public PermissionRetainDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.close_iv || id == R.id.giveup) {
            trackCSAppDialogClick("");
            dismiss();
        } else if (id == R.id.open) {
            trackCSAppDialogClick("");
            // The flag is false only when the ROM version level is below 2 and accessibility is
            // off; e.g. level 1 with accessibility off gives false, while level 1 with it on, or
            // any level of 2 or more, gives true. It is a static on PermissionListActivity, so it
            // must be set before startPermissionList.
            if (RomUtils.getVersionLevel() < 2 && !AccessibilityUtils.isAccessibilityEnabled(AppContextHolder.getInstance().getContext())) {
                PermissionListActivity.isAutoToOnePermission = false;
            } else {
                PermissionListActivity.isAutoToOnePermission = true;
            }
            PermissionUtils2.startPermissionList(getActivity(), true);
            dismiss();
        }
    }

    /**
     * Run by onAllPermissionsOpen just before dismissing; a null value is skipped.
     */
    private Runnable runnable;


    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }


    @Override
    public void onResume() {
        // Width is 310 dp converted to pixels and height is wrap_content, both set before the base
        // onResume.
        setSize(DisplayUtils.dp2px(310), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }


    private void onAllPermissionsOpen() {
        if (runnable != null) {
            runnable.run();
        }
        dismiss();
    }


    private void trackCSAppDialogClick(String clickName) {
        TrackingUtils.trackDialogClick("", 15, clickName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_retain;
    }

    @Override
    public void init(View view) {
        setOnClickListener(R.id.close_iv);
        setOnClickListener(R.id.open);
        setOnClickListener(R.id.giveup);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
