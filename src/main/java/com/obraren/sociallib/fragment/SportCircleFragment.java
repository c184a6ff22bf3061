/*
 * Shows a two-page image banner, four shortcut entries and a list of topic records of kind 0 that
 * can be liked, followed or opened. The TopicListPresenter is created in onCreateView and reports
 * back through the TopicListView callbacks. Each list load ends in onLoadTopicList or onEmpty,
 * which replace the adapter contents and close the pull-to-refresh header, or in onError, which
 * only closes it. Like and follow taps pass a login check first, and a successful result reloads
 * the whole list rather than changing one row in place.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.web.AlmanacWebPage;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.adapter.TopicListAdapter;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TopicListView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import app.bridge.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

import app.presenter.TopicListPresenter;

import login.LoginChecker;

/**
 * 运动圈身体与运动模块
 */

public class SportCircleFragment extends BaseFragment implements TopicListAdapter.OnTopicClickListener, TopicListView {

    /**
     * ButterKnife.bind in onViewCreated fills these fields, so they stay null until then and
     * initView must run after the bind.
     */
    @BindView(R2.id.rv_topic_list)
    RecyclerView mTopicListView;
    @BindView(R2.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.top_banner)
    Banner topBanner;

    private View rootView;

    private TopicListPresenter mPresenter;
    private TopicListAdapter mTopicListAdapter;

    /**
     * Context of the inflater, set in onCreateView and used for the banner indicator, the refresh
     * header, the web pages and the detail Intent.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists from here on, so the null checks before each presenter call only
        // matter before this method has run.
        mContext = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_sport_circle, container, false);

        mPresenter = new TopicListPresenter(getContext(), this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses the bound views, and initView must come
        // before initData so the adapter exists when the first result arrives.
        ButterKnife.bind(this, view);

        initView();
        initData();
    }

    private void initView() {
        List<BannerItem> topBannerDatas = new ArrayList<>();
        // List order fixes the banner positions: the click listener below handles position 0 on
        // its own and reads the url only for the other positions.
        topBannerDatas.add(new BannerItem(R.mipmap.bg_sport_circle_banner_almanac,
                "https://game.example/question-frontend/calendar/index"));
        // The statistics entry is on the H5 host of the environment setting. The url of the first
        // entry is stored but never read on click.
        topBannerDatas.add(new BannerItem(R.mipmap.bg_sport_circle_banner_sport_statistic,
                RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=96&appid=1&ifYBB=true")));

        // The indicator widths are converted from dp, giving a 12 dp selected mark and 4 dp for
        // the others, while the radius of 10 is passed without conversion.
        topBanner.setAdapter(new BannerImageAdapter(topBannerDatas))
                .setIndicator(new RectangleIndicator(mContext))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(4))
                .setIndicatorSelectedColor(0xFF00CEBA)
                .setIndicatorRadius(10)
                .setOnBannerListener((data, position) -> {
                    if (position == 0) {
                        AlmanacWebPage.show();
                    } else {
                        // The cast holds because the adapter is built only from BannerItem
                        // objects.
                        WebViewLauncher.launchWebViewWithHead(mContext,
                                ((BannerItem) data).getUrl(),
                                true,
                                false,
                                "false");
                    }
                });

        mTopicListAdapter = new TopicListAdapter(getContext(), this);
        mTopicListAdapter.setIsMainPage(true);
        mTopicListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds an 8 dp gap below every row, the last one included.
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(8.0F);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        mTopicListView.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull reloads kind 0 only. The header is closed again in onLoadTopicList or onEmpty.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshTopicData());
    }

    private void initData() {

        refreshTopicData();
    }

    @Override
    public void firstInit() {

    }

    /**
     * Runs from initData, on every resume and after each successful like or follow. It always
     * reloads kind 0. On first display it runs twice: once from initData and once from
     * onResume.
     */
    private void refreshTopicData() {
        // The check only matters before onCreateView has assigned the presenter.
        if (mPresenter != null) {
            mPresenter.loadTopics(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
        // A failure only closes the header, so the list keeps whatever rows it showed before.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> datas) {
        // Replaces the whole list and redraws every row; the header is closed only when the
        // adapter exists.
        if (mTopicListAdapter != null) {
            mTopicListAdapter.setData(datas);
            mTopicListAdapter.notifyDataSetChanged();

            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFollow(boolean success) {
        if (success) {
            // A successful follow reloads the list, so the follow state on each row comes from a
            // fresh load instead of being patched locally.
            refreshTopicData();
        }
    }

    @Override
    public void onLike(boolean success) {
        if (success) {
            refreshTopicData();
        }
    }

    /**
     * The first entry switches the main page to a named tab through the router. The other three
     * hand a path without a host straight to WebViewLauncher, unlike the banner, which builds its
     * url through RequestParams.
     */
    @OnClick({R2.id.tv_sport_statistics, R2.id.tv_sport_analysis, R2.id.tv_drink_statistic, R2.id.tv_drink_analysis})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sport_statistics) {
            ARouter.getInstance().build("/main/MainPage").withString("tabName", "活动").navigation();
        } else if (id == R.id.tv_sport_analysis) {
            WebViewLauncher.launchWebView(mContext,
                    "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1");
        } else if (id == R.id.tv_drink_statistic) {
            WebViewLauncher.launchWebView(mContext,
                    "huyi_frontend_service/common?funid=51&appid=1");
        } else if (id == R.id.tv_drink_analysis) {
            WebViewLauncher.launchWebView(mContext,
                    "huyi_frontend_service/common?funid=50&appid=1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTopicData();
    }

    @Override
    public void onEmpty() {
        // Clears rows left from an earlier load so that an empty result shows an empty list, then
        // closes the header.
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeClick(TopicRecordListBean.TopicRecordBean data) {
        // Returns without sending any request when checkLogin reports that the user is not logged
        // in.
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mPresenter != null) {
            // Sends the opposite of the current liked flag, so each tap toggles the like; the row
            // itself changes only after onLike triggers a reload.
            mPresenter.likeTopic(data.getId(), data.getUserId(), !data.isLiked());
        }
    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean data) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        // The whole record is passed as a JSON string under the key topicData, so the detail
        // screen must parse it with a matching class.
        intent.putExtra("topicData", new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean data) {
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mPresenter != null) {
            // Follow is toggled for the record's author and is keyed by user id, not by topic id.
            mPresenter.followUser(data.getUserId(), !data.isFollow());
        }
    }

    /**
     * Pairs a drawable resource with a url for one banner page. It is an inner, non-static class,
     * so each instance holds a reference to the fragment.
     */
    public class BannerItem {
        private int imageRes;
        private String url;

        public BannerItem(int imageRes, String url) {
            this.imageRes = imageRes;
            this.url = url;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Builds one full-size ImageView per page and shows the item's local image resource; the url
     * plays no part in drawing.
     */
    public class BannerImageAdapter extends BannerAdapter<BannerItem, BannerImageHolder> {

        public BannerImageAdapter(List<BannerItem> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER scales the whole image to fit inside the page, which leaves margins when
            // the aspect ratios differ.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            return new BannerImageHolder(imageView);
        }

        @Override
        public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
            holder.imageView.setImageResource(data.getImageRes());
        }
    }
}
