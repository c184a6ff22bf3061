/*
 * Shows a pull-to-refresh list of topics and forwards each list action to a presenter, which
 * reports back through the TopicListView callbacks. onCreateView creates the presenter;
 * onViewCreated binds the views, sets up the adapter and refresh header, and requests page 0. The
 * list is reloaded from page 0 on each pull, each resume and each successful like or follow,
 * instead of patching one item. The result callbacks replace, clear or keep the adapter's data and
 * then stop the refresh animation.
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
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.adapter.TopicListAdapter;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TopicListView;

import java.util.List;

import app.presenter.TopicListPresenter;

import login.LoginChecker;

/**
 * 健康圈话题列表
 */
public class PandaSportCircleFragment extends BaseFragment implements TopicListView, TopicListAdapter.OnTopicClickListener {

    /**
     * Filled by ButterKnife in onViewCreated.
     */
    @BindView(R2.id.rv_topic_list)
    RecyclerView mTopicListView;
    private TopicListAdapter mTopicListAdapter;
    private TopicListPresenter mPresenter;

    @BindView(R2.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Context mContext;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_health_circle, container, false);
        // The presenter exists before onViewCreated, so refreshTopicData can use it from the first
        // load.
        mPresenter = new TopicListPresenter(getContext(), this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    private void initView() {
        mTopicListAdapter = new TopicListAdapter(getContext(), this);
        mTopicListAdapter.setIsMainPage(true);
        mTopicListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8 dp below every item and leaves the other sides at zero.
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(8);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        // Turns off nested scrolling so the list does not drive nested scrolling in its parent
        // views.
        mTopicListView.setNestedScrollingEnabled(false);

        //下拉刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull gesture reloads page 0, and each result callback calls finishRefresh to end the
        // animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshTopicData();
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        refreshTopicData();
    }

    /**
     * 刷新主题数据
     */
    private void refreshTopicData() {
        // Guards calls made before onCreateView has created the presenter.
        if (mPresenter != null) {
            mPresenter.loadTopics(0);
        }
    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> data) {
        // If the adapter does not exist yet, the data is dropped and finishRefresh is not called.
        if (mTopicListAdapter != null) {
            mTopicListAdapter.setData(data);
            mTopicListAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
        // Stops the spinner without touching the list, so the previous topics stay visible.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLikeClick(TopicRecordListBean.TopicRecordBean topicBean) {
        // Without a login the tap goes no further here.
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }

        if (mPresenter != null) {
            // Sends the opposite of the current liked state, so the same tap both likes and
            // unlikes.
            mPresenter.likeTopic(topicBean.getId(), topicBean.getUserId(), !topicBean.isLiked());
        }
    }

    @Override
    public void onLike(boolean success) {
        // Only a success reloads the list; on failure the shown state stays as it was.
        if (success) {
            refreshTopicData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display, this call and initData both request page 0, because onViewCreated runs
        // before onResume.
        refreshTopicData();
    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean topic) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        // The topic travels as JSON under the key "topicData", and the detail screen must read it
        // with the same key.
        intent.putExtra("topicData", new Gson().toJson(topic));
        startActivity(intent);
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean topic) {
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }

        if (mPresenter != null) {
            // Follows or unfollows the topic's author by negating isFollow.
            mPresenter.followUser(topic.getUserId(), !topic.isFollow());
        }
    }

    @Override
    public void onFollow(boolean success) {
        if (success) {
            refreshTopicData();
        }
    }

    @Override
    public void onEmpty() {
        // Unlike onLoadTopicList this has no adapter null check, so an empty result must not
        // arrive before initView.
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }
}
