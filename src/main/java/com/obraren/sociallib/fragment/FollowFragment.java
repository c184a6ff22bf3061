/*
 * Shows the follow tab: a topic list with pull-to-refresh and an empty-state tip. After
 * ButterKnife binds the views, initView creates the presenter and adapter and requests
 * loadTopics(1); the same request is repeated on every onResume and every pull. The TopicListView
 * callbacks switch the empty tip, fill or clear the adapter and end the refresh animation, and a
 * successful like or follow reloads the list. A like tap needs a login and toggles the current
 * state, and a topic tap opens the detail screen with an extra flag marking this tab as its
 * origin.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.adapter.TopicListAdapter;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TopicListView;

import java.util.List;

import app.presenter.TopicListPresenter;

import login.LoginChecker;

public class FollowFragment extends BaseFragment implements TopicListAdapter.OnTopicClickListener, TopicListView  {

    @BindView(R.id.rv_topic_list)
    RecyclerView mTopicListView;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private View rootView;
    private TopicListAdapter mTopicListAdapter;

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
        // Only stops the refresh animation; the rows and the empty tip keep their last state.
        mRefreshLayout.finishRefresh();
    }
    /**
     * Created in initView, so it stays null until the view has been bound.
     */
    private TopicListPresenter mPresenter;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_follow, container, false);
        mContext = inflater.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        mPresenter = new TopicListPresenter(getContext(), this);
        mTopicListAdapter = new TopicListAdapter(getContext(), this);
        // Marks the adapter as not the main page; the sport-circle tab passes true.
        mTopicListAdapter.setIsMainPage(false);
        mTopicListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(8);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        mTopicListView.setNestedScrollingEnabled(false);
        // The first load happens here, after the adapter is attached, so the results have
        // somewhere to go.
        mPresenter.loadTopics(1);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(layout -> refreshTopicData());
    }

    /**
     * Shared by pull-to-refresh, onResume and the like and follow callbacks; always requests with
     * argument 1.
     */
    private void refreshTopicData() {
        if (mPresenter != null) {
            mPresenter.loadTopics(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTopicData();
    }

    @Override
    public void onEmpty() {
        // Shows the tip and clears old rows so an empty result is not hidden behind stale topics.
        tvEmptyTip.setVisibility(View.VISIBLE);
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> topicRecordBeans) {
        // Ignores results that arrive before initView has created the adapter.
        if (mTopicListAdapter != null) {
            // Hides the tip before filling the rows, so a list that was empty earlier no longer
            // shows it.
            tvEmptyTip.setVisibility(View.GONE);
            mTopicListAdapter.setData(topicRecordBeans);
            mTopicListAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFollow(boolean isSuccess) {
        // Reloads only when following succeeded; a failure leaves the list as it is.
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
    public void onLikeClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {
        // Stops here when the login check fails, so no like request is sent.
        if(!LoginChecker.checkLogin(getContext())){
            return;
        }
        if (mPresenter != null) {
            // Sends the inverse of isLiked, so one tap likes an unliked topic and unlikes a liked
            // one.
            mPresenter.likeTopic(topicRecordBean.getId(), topicRecordBean.getUserId(),!topicRecordBean.isLiked());
        }
    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        // The detail activity gets the whole record as Gson JSON under "topicData".
        intent.putExtra("topicData", new Gson().toJson(topicRecordBean));
        // Sets isFollowCall to true so the detail screen knows it was opened from this tab; the
        // sport-circle tab does not add this extra.
        intent.putExtra("isFollowCall", true);
        startActivity(intent);
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean topicRecordBean) {

    }
}
