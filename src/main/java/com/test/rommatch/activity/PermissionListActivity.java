/*
 * Hosts three fragments (a permission list, tips and a process view) stacked in one container and
 * switched by showing one and hiding the others. Callers start it for a result with either a list
 * of AutoPermission or a single permission id, plus an auto-start flag. The IgnoreLimit starters
 * also set an "ignore" flag. Every exit goes through finish(), which notifies PermissionSession
 * and AppContextHolder, and a static flag records whether an instance sits between onResume and
 * onPause.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import session.PermissionSession;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionKeys;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.TrackingUtils;
import com.test.rommatch.util.RomUtils;
import com.test.rommatch.util.GuideStateHelper;

import java.util.ArrayList;

public class PermissionListActivity extends AppCompatActivity {

    public static boolean isAutoToOnePermission;

    private PermissionListFragment mPermissionListFragment;
    private PermissionTipsFragment mPermissionTipsFragment;
    private PermissionProcessFragment mPermissionProcessFragment;
    private boolean isStartRequstPermission = false;
    private int mSinglePermissionId = 0;

    private static final String PERMISSION_LIST_KEY = "dataListKey";
    private static final String PERMISSION_ID_KEY = "dataIdKey";

    private ArrayList<AutoPermission> mDataList = new ArrayList<>();

    private Runnable runnable;

    public void setRunnable(Runnable runable) {
        this.runnable = runable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 三个 Fragment 每次都在下面重新添加，不从保存的状态恢复，免得重建后叠两份
        super.onCreate(null);
        setContentView(R.layout.activity_permission_list);
        // Only the IgnoreLimit starters put "ignore", so every other launch reads false here;
        // isIgnoreLimmit() exposes the value.
        ignoreLimmit = getIntent().getBooleanExtra("ignore", false);
        // A list extra takes priority. Only when it is absent is the single id read, defaulting to
        // 0, and 0 below means no single id, so the list fragment is built from mDataList, which
        // may be empty.
        ArrayList<AutoPermission> permissionList = getIntent().getParcelableArrayListExtra(PERMISSION_LIST_KEY);
         if (permissionList != null) {
             mDataList.clear();
             mDataList.addAll(permissionList);
         }else {
             mSinglePermissionId = getIntent().getIntExtra(PERMISSION_ID_KEY,0);
         }
        autuStart = getIntent().getBooleanExtra(PermissionKeys.KEY_AUTO_START, false);
        // The fields start null in each new instance, so this block runs on every creation and
        // adds the fragments fresh.
        if (mPermissionListFragment == null) {
            int id = R.id.content_layout;
            if(mSinglePermissionId != 0){
                mPermissionListFragment = PermissionListFragment.newInstance(mSinglePermissionId, autuStart);
            }else {
                mPermissionListFragment = PermissionListFragment.newInstance(mDataList, autuStart);
            }
            mPermissionTipsFragment = PermissionTipsFragment.newInstance(null, null);
            mPermissionProcessFragment = PermissionProcessFragment.newInstance(null, null);
            // All three fragments share the content container, and the show and hide calls leave
            // only the list visible. commitAllowingStateLoss lets the commit go through without
            // throwing even if state was already saved.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(id, mPermissionListFragment).add(id, mPermissionTipsFragment)
                    .add(id, mPermissionProcessFragment);
            ft.show(mPermissionListFragment).hide(mPermissionProcessFragment).hide(mPermissionTipsFragment);
            ft.commitAllowingStateLoss();
        }

        TrackingUtils.trackEvent("", "");
    }

    private boolean autuStart;
    private boolean ignoreLimmit;

    public boolean isIgnoreLimmit() {
        return ignoreLimmit;
    }

    /**
     * Resets the list fragment and starts its repair flow. After 500 ms, where
     * RomUtils.getVersionLevel() is at least 2, it switches from the process view back to the
     * list. It does nothing before onCreate has built the list fragment.
     */
    public void handleStartAutoPermission() {
        if (mPermissionListFragment != null) {
            mPermissionListFragment.resetAllState();
            mPermissionListFragment.onClickRepair();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(RomUtils.getVersionLevel() >= 2){
                        hideProcessFragment();
                    }
                }
            }, 500);
        }
    }

    /**
     * Both switchers use the fragments without null checks, so they must only be called after
     * onCreate. The tips fragment is hidden in both.
     */
    public void showProcessFragment() {
        getSupportFragmentManager().beginTransaction().hide(mPermissionListFragment).hide(mPermissionTipsFragment).show(mPermissionProcessFragment).commitAllowingStateLoss();
    }

    public void hideProcessFragment() {
        getSupportFragmentManager().beginTransaction().show(mPermissionListFragment).hide(mPermissionTipsFragment).hide(mPermissionProcessFragment).commitAllowingStateLoss();
    }

    /**
     * Forwards one permission's event to the process view, and is ignored if that fragment does
     * not exist yet.
     */
    public void updatePercessEvent(int permissionId, int event){
        if(mPermissionProcessFragment != null){
            mPermissionProcessFragment.onPermissionEvent(permissionId, event);
        }
    }

    /**
     * The single-id starters always request auto-start. This overload uses request code 100, as do
     * the other overloads that take no code.
     */
    public static void startSinglePermissionListActivity(Activity activity, int permissionId) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra(PERMISSION_ID_KEY, permissionId);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, true);
        activity.startActivityForResult(intent, 100);
    }

    public static void startSinglePermissionListActivity(Activity activity, int permissionId, int requsetCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra(PERMISSION_ID_KEY, permissionId);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, true);
        activity.startActivityForResult(intent, requsetCode);
    }

    /**
     * 跳转权限列表页
     */
    public static void startPermissionListActivity(Activity activity, ArrayList<AutoPermission> permissionList, boolean autostart) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(PERMISSION_LIST_KEY, permissionList);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, autostart);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 跳转权限列表页
     */
    public static void startPermissionListActivity(Activity activity, ArrayList<AutoPermission> permissionList, boolean autostart, int requsetCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(PERMISSION_LIST_KEY, permissionList);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, autostart);
        activity.startActivityForResult(intent, requsetCode);
    }

    /**
     * 跳转权限列表页
     */
    public static void startPermissionListActivityIgnoreLimit(Activity activity, ArrayList<AutoPermission> permissionList, boolean autostart) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(PERMISSION_LIST_KEY, permissionList);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, autostart);
        intent.putExtra("ignore", true);
        activity.startActivityForResult(intent, 100);
    }

    /***
     * 跳转权限列表页
     */
    public static void startPermissionListActivityIgnoreLimit(Activity activity, ArrayList<AutoPermission> permissionList,
            int requsetCode, boolean autostart) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(PERMISSION_LIST_KEY, permissionList);
        intent.putExtra(PermissionKeys.KEY_AUTO_START, autostart);
        intent.putExtra("ignore", true);
        activity.startActivityForResult(intent, requsetCode);
    }

    /**
     * Runs for back() and for any other finish, so the session and the holder learn the list
     * closed however it exits.
     */
    @Override
    public void finish() {
        PermissionSession.getInstance().onListFinished();
        AppContextHolder.setListFinished(true);
        super.finish();
    }

    /**
     * System back is reported as RESULT_OK with KEY_AUTO_START false, not as a cancellation, so
     * callers must read the outcome from that extra.
     */
    @Override
    public void onBackPressed() {
        back(false);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void startRequstPermission() {
        isStartRequstPermission = true;
    }

    /**
     * The KEY_AUTO_START key is reused to carry success. setResult comes before finish() so the
     * result is set by the time the activity closes.
     */
    public void back(boolean isResultSuccess) {
        Intent intent = new Intent();
        intent.putExtra(PermissionKeys.KEY_AUTO_START, isResultSuccess);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Static and shared by all instances: set in onResume and cleared in onPause, so with
     * overlapping instances it reflects whichever one changed it last.
     */
    private static boolean isResume;

    /**
     * GuideStateHelper is notified on every resume, not only the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        GuideStateHelper.onListResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;

    }

    public static boolean isResume() {
        return isResume;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
