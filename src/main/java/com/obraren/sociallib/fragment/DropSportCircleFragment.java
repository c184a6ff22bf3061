/*
 * Shows the sport-circle tab: a horizontal strip of four fixed hot entries above a vertical topic
 * list with pull-to-refresh. onCreateView inflates the layout and creates the TopicListPresenter.
 * onViewCreated then lets ButterKnife fill the three @BindView fields, builds the adapters in
 * initView and starts the first load. The presenter answers through the TopicListView callbacks,
 * each of which fills or clears the list and ends the refresh, or reloads after a like or follow
 * succeeds. Row taps arrive through OnTopicClickListener, and like and follow are allowed only
 * after a login check. The list also reloads on every onResume.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.net.RequestParams;
import com.obraren.sociallib.R;
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.adapter.SportCircleHotAdapter;
import com.obraren.sociallib.adapter.TopicListAdapter;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.bean.ItemInfo;
import com.obraren.sociallib.view.TopicListView;

import java.util.Arrays;
import java.util.List;

import app.presenter.TopicListPresenter;

import login.LoginChecker;

public class DropSportCircleFragment extends BaseFragment implements TopicListAdapter.OnTopicClickListener, TopicListView  {

    /**
     * Filled by ButterKnife.bind in onViewCreated; null before that and after unbind.
     */
    @BindView(R.id.rv_top_hot)
    RecyclerView mTopHotListView;

    @BindView(R.id.rv_topic_list)
    RecyclerView mTopicListView;

    @BindView(R.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private TopicListAdapter mTopicListAdapter;
    private View rootView;
    private SportCircleHotAdapter mHotAdapter;



    /**
     * Each hot entry holds a title, a background drawable and a page url on the H5 host of the
     * environment setting. Arrays.asList makes the list fixed-size, so adding or removing entries
     * at runtime throws UnsupportedOperationException.
     */
    private List<ItemInfo> mHotBeans =  Arrays.asList(
            new ItemInfo("科学健身", R.drawable.bg_hot_00, RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=135&appid=1&style=2&type=0")),
            new ItemInfo("了解蛋白质", R.drawable.bg_hot_01, RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=135&appid=1&style=2&type=1")),
            new ItemInfo("了解脂肪", R.drawable.bg_hot_02, RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=135&appid=1&style=2&type=2")),
            new ItemInfo("七日食谱", R.drawable.bg_hot_03, RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=135&appid=1&style=2&type=3"))
    );

    @Override
    public void firstInit() {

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
        // Only stops the refresh animation; the list keeps whatever it showed before.
        mRefreshLayout.finishRefresh();
    }
    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    private TopicListPresenter mPresenter;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept from the inflater for building the refresh header and the detail-screen intent.
        mContext = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_drop_circle, container, false);
        mPresenter = new TopicListPresenter(getContext(), this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because initView uses the bound RecyclerViews and
        // refresh layout.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    private void initView() {
        mHotAdapter = new SportCircleHotAdapter(getContext(), mHotBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal layout, so the hot entries scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopHotListView.setLayoutManager(linearLayoutManager);
        mTopHotListView.setAdapter(mHotAdapter);

        mTopicListAdapter = new TopicListAdapter(getContext(), this);
        mTopicListAdapter.setIsMainPage(true);
        mTopicListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Leaves an 8dp gap under every topic row; at a screen density of 3.0 that is
                // 24px.
                outRect.bottom = SizeUtils.dp2px(8);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        // The list does not handle nested scrolling itself, so scrolling passes to its parent.
        mTopicListView.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull reloads the same feed as the first load; the header is stopped later by
        // onLoadTopicList, onEmpty or onError.
        mRefreshLayout.setOnRefreshListener(layout -> refreshTopicData());
    }

    private void initData() {
        refreshTopicData();
    }

    private void refreshTopicData() {
        if (mPresenter != null) {
            // This tab requests topics with argument 0, while the follow tab uses 1.
            mPresenter.loadTopics(0);
        }
    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> topicRecordBeans) {
        // Ignores results that arrive before initView has built the adapter.
        if (mTopicListAdapter != null) {
            mTopicListAdapter.setData(topicRecordBeans);
            mTopicListAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFollow(boolean isSuccess) {
        // Reloads the whole list so the row shows the server's new follow state; a failure leaves
        // the list unchanged.
        if (isSuccess) {
            //关注成功刷新列表
            refreshTopicData();
        }
    }

    @Override
    public void onLike(boolean isSuccess) {
        if (isSuccess) {
            //点赞成功刷新列表
            refreshTopicData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTopicData();
    }

    @Override
    public void onEmpty() {
        // Clears the rows so an empty result does not leave stale topics on screen.
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {
        // Stops here when the login check fails, so no request is sent for a logged-out user.
        if(!LoginChecker.checkLogin(getContext())){
            return;
        }
        if (mPresenter != null) {
            // Sends the opposite of the current liked state, so the tap toggles it: a liked topic
            // is sent false, an unliked one true.
            mPresenter.likeTopic(topicRecordBean.getId(), topicRecordBean.getUserId(),!topicRecordBean.isLiked());
        }
    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        // Passes the whole record to the detail activity as Gson JSON under "topicData".
        intent.putExtra("topicData", new Gson().toJson(topicRecordBean));
        startActivity(intent);
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {
        if(!LoginChecker.checkLogin(getContext())){
            return;
        }
        if (mPresenter != null) {
            // Toggles the follow state of the topic's author, using the same inverted-flag pattern
            // as the like request.
            mPresenter.followUser(topicRecordBean.getUserId(),!topicRecordBean.isFollow());
        }
    }
}
