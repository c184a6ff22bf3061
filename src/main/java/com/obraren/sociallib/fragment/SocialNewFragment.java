/*
 * Hosts a tab strip above a swipeable pager whose pages are chosen only after a presenter reports
 * the first tab's title, styled with transparent tab backgrounds and white selected labels.
 * onCreateView inflates, binds views and creates the presenter. onViewCreated then builds the
 * adapter, clears the tab backgrounds, requests the title and wires the listeners. When the title
 * arrives, onLoadMainTabName fills the adapter with up to three child fragments, puts it on the
 * pager and links tabs to pages with a mediator that also clears each new tab's background. The
 * publish button opens the topic editor once login is confirmed.
 */
package com.obraren.sociallib.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.obraren.sociallib.activity.PublishTopicActivity;
import com.obraren.sociallib.adapter.SocialFragmentAdapter;
import com.obraren.sociallib.view.MainTabView;

import java.util.ArrayList;
import java.util.List;

import util.StatusBarUtil;

import app.presenter.MainTabPresenter;

import login.LoginChecker;

public class SocialNewFragment extends BaseFragment implements MainTabView {

    /**
     * Title from the presenter; it picks the first page and labels the first tab, and stays null
     * until onLoadMainTabName runs.
     */
    private String mMainTabName;
    @BindView(R.id.tb_title)
    TabLayout mTabLayout;
    @BindView(R.id.social_viewpager)
    ViewPager2 mViewPager;
    private SocialFragmentAdapter mAdapter;
    private MainTabPresenter mPresenter;

    private View rootView;

    public SocialNewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_new, container, false);

        ButterKnife.bind(this, rootView);

        // The fragment is passed to the presenter as its MainTabView, the interface whose
        // onLoadMainTabName builds the pages.
        mPresenter = new MainTabPresenter(getContext(), this);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before initData, since the loaded title ends up in initFragments,
        // which uses mAdapter and mViewPager.
        initView();
        initData();
        initListeners();

        mViewPager.setUserInputEnabled(true);
    }

    private void initView() {
        mTabLayout = rootView.findViewById(R.id.tb_title);

        setStatusHeight();

        mViewPager = rootView.findViewById(R.id.social_viewpager);

        // Pages become children of this fragment, tied to its lifecycle; the adapter holds no
        // pages until initFragments.
        mAdapter = new SocialFragmentAdapter(getChildFragmentManager(), getLifecycle());

        // make the background of every tab item transparent
        ViewGroup slidingTabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        // The loop runs only once, before the mediator attaches. Tab views added later by the
        // mediator are made transparent in attachTabAndViewPager.
        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
            // The TabLayout's first child is expected to be a ViewGroup holding the tab views; a
            // non-ViewGroup there makes the cast throw.
            View view = slidingTabStrip.getChildAt(i);
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    private void initData() {
        mPresenter.loadTabName();
    }

    private void initListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom label built from its current text; unselecting
                // passes null so the tab returns to its default look.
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

        // Logged-out clicks open the login page instead of the publish screen.
        findViewById(R.id.btn_publish_topic).setOnClickListener(v -> {
            // Both paths record the click for analytics; the logged-in path records it after
            // starting the publish screen.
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

        // The cast requires the tab strip's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        // Moves the tab strip down by the status bar height and resets the other three margins to
        // zero.
        layoutParams.setMargins(0, statusHeight, 0, 0);
        mTabLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoading() {
        // The loading toast appears only in debug builds.
        if (DebugConfig.isDebug()) {
            Toast.makeText(getContext(), "正在加载首页Tab标题", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMainTabName(String tabName) {
        mMainTabName = tabName;
        // The first tab exists only if a mediator attached on an earlier load; on the first load
        // the mediator labels it instead.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).setText(mMainTabName);
        }

        // The adapter must be on the pager before the mediator attaches, because
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
        initFragments();

        attachTabAndViewPager();
    }

    private void initFragments() {
        // Page order is fixed: an optional first page chosen by title, then follow, then mine. A
        // title matching none of the four checks yields only the last two pages.
        List<BaseFragment> fragments = new ArrayList<>();

        // 根据首页第一个tab标题，加载不同的fragment
        if (mMainTabName.equals("运动圈")) {
            fragments.add(new SportCircleFragment());
        }
        // These are separate ifs, but a title equals at most one of the strings, so at most one
        // first page is added.
        if (mMainTabName.equals("随手拍")) {
            fragments.add(new FreeTakingPictureFragment());
        }
        if (mMainTabName.equals("健康圈")) {
            fragments.add(new TaurusCircleFragment());
        }
        // Two different titles here lead to the same first-page fragment type.
        if (mMainTabName.equals("圈子")) {
            fragments.add(new TaurusCircleFragment());
        }
        fragments.add(new FollowFragment());
        fragments.add(new SocialMineFragment());

        mAdapter.setFragments(fragments);

        mViewPager.setAdapter(mAdapter);
    }

    private void attachTabAndViewPager() {
        // Labels tabs by page: the first page uses the loaded title, follow and mine use string
        // resources. With only two pages (no first page), they are follow and mine. Each tab the
        // mediator creates gets a transparent background.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            tab.view.setBackgroundColor(Color.parseColor("#00000000"));
            // Example: with three pages, positions 0, 1, 2 map to cases 0, 1, 2; with two,
            // position 0 becomes case 1 (follow) and position 1 becomes case 2 (mine).
            switch (mAdapter.getItemCount() == 2 ? position + 1 : position) {
                case 0:
                    tab.setText(mMainTabName);
                    break;
                case 1:
                    tab.setText(getString(R.string.follow_text));
                    break;
                case 2:
                    tab.setText(getString(R.string.mine_text));
                default:
                    break;
            }
        }).attach();
    }

    private TextView getSelectTabView(TabLayout.Tab tab) {

        TextView textView = new TextView(getActivity());
        int textSize = 20;
        // applyDimension with COMPLEX_UNIT_PX returns 20 unchanged, so the label ends up at 20sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                textSize, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(tab.getText());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        // This screen's selection marker drawable sits below the white text, 2dp away.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.taurus_decor_tab_selected));
        return textView;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void firstInit() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
