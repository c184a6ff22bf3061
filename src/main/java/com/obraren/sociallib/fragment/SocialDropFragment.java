/*
 * Hosts a swipeable pager of social pages under a tab strip whose first tab name comes from a
 * presenter. onCreateView binds the views and creates the presenter; onViewCreated builds the
 * adapter, asks for the tab name and wires the tab and publish listeners. The pages are created
 * only when the presenter answers in onLoadMainTabName, which fills the adapter and attaches the
 * tabs to the pager. The selected tab gets a custom text view with a drawable under it, and the
 * publish button opens the publish screen after a login check.
 */
package com.obraren.sociallib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.activity.PublishTopicActivity;
import com.obraren.sociallib.adapter.SocialFragmentAdapter;
import com.obraren.sociallib.view.MainTabView;

import java.util.ArrayList;
import java.util.List;

import util.StatusBarUtil;

import app.presenter.MainTabPresenter;

import login.LoginChecker;

public class SocialDropFragment extends BaseFragment implements MainTabView {

    @BindView(R2.id.social_viewpager)
    ViewPager2 mViewPager;
    @BindView(R2.id.tb_title)
    TabLayout mTabLayout;

    private MainTabPresenter mPresenter;
    private View rootView;
    private SocialFragmentAdapter mAdapter;
    private String mMainTabName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_drop, container, false);
        // Bound here, before onViewCreated, so the fields exist early; initView then reads the
        // same two ids again directly.
        ButterKnife.bind(this, rootView);

        mPresenter = new MainTabPresenter(getContext(), this);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initData();
        initListeners();
        // Lets the user swipe between pages as well as tap tabs.
        mViewPager.setUserInputEnabled(true);
    }

    private void initView() {
        // setStatusHeight needs mTabLayout, so this lookup must come before it.
        mTabLayout = rootView.findViewById(R.id.tb_title);
        setStatusHeight();
        mViewPager = rootView.findViewById(R.id.social_viewpager);
        // Created before the tab name arrives, because onLoadMainTabName fills this adapter with
        // pages.
        mAdapter = new SocialFragmentAdapter(getChildFragmentManager(), getLifecycle());

    }

    private void initData() {
        //初始化首页数据
        mPresenter.loadTabName();
    }

    private void initListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows a custom text view; clearing it on unselect restores the
                // tab's default look.
                tab.setCustomView(getSelectTabView(tab));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //发布
        findViewById(R.id.btn_publish_topic).setOnClickListener(v -> {
            // Both paths report the click to the analytics helper, but only a logged-in user
            // reaches the publish screen.
            if (!LoginChecker.checkLogin(getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startActivity(new Intent(getContext(), PublishTopicActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    private void setStatusHeight() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(getResources());
        // The cast needs the tab strip's parent to be a RelativeLayout; a top margin equal to the
        // status bar height keeps the tabs below the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        params.setMargins(0, statusHeight, 0, 0);
        mTabLayout.setLayoutParams(params);
    }

    @Override
    public void onLoading() {
        // The toast appears only when DebugConfig.isDebug() returns true.
        if (DebugConfig.isDebug()) {
            Toast.makeText(getContext(), "正在加载首页Tab标题", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLoadMainTabName(String tabName) {
        mMainTabName = tabName;
        // On the first call the tabs may not exist yet, so the null checks skip the rename and the
        // mediator attached below sets the labels.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).setText(mMainTabName);
        }
        initFragments();
        attachTabAndViewPager();
    }

    private void initFragments() {
        // mMainTabName must be non-null, because equals is called on it below.
        List<BaseFragment> list = new ArrayList<>();
        // A name matching none of the three adds no first page. The pager then has two pages, and
        // the mediator labels them as the follow and mine pages.
        if (mMainTabName.equals("运动圈")) {
            list.add(new SportCircleFragment());
        } else if (mMainTabName.equals("随手拍")) {
            list.add(new FreeTakingPictureFragment());
        } else if (mMainTabName.equals("健康圈")) {
            list.add(new DropSportCircleFragment());
        }
        list.add(new FollowFragment());
        list.add(new SocialMineFragment());

        // The adapter gets two or three pages, and the tab labels below depend on that count.
        mAdapter.setFragments(list);
        mViewPager.setAdapter(mAdapter);
    }

    private void attachTabAndViewPager() {
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {

            // With two pages the position is shifted by one, so position 0 takes case 1 (follow)
            // and position 1 takes case 2 (mine). With three pages, position 0 shows the main
            // name.
            switch (mAdapter.getItemCount() == 2 ? position + 1 : position) {
                case 0:
                    tab.setText(mMainTabName);
                    break;
                case 1:
                    tab.setText(getString(R.string.follow_text));
                    break;
                case 2:
                    tab.setText(getString(R.string.mine_text));
                    break;

                default:
                    break;
            }
        });
        // attach creates one tab per adapter page and calls the lambda above for each.
        mediator.attach();
    }

    private TextView getSelectTabView(TabLayout.Tab tab) {
        TextView textView = new TextView(getActivity());

        // Applying COMPLEX_UNIT_PX to 20 returns 20 unchanged, so the text size is 20 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.black_333));
        textView.setText(tab.getText());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        // The drawable sits below the text, 2 dp away, as the marker of the selected tab.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.decor_drop_tab_selected));
        return textView;
    }
}
