/*
 * Shows a list of topics with pull-to-refresh. Views are bound in onViewCreated, and initView then
 * sets up the presenter, adapter, spacing and refresh header and starts a load with argument 2.
 * The presenter answers through TopicListView callbacks that fill the list, show the empty tip or
 * stop the spinner. Item clicks come back through the adapter listener: a like toggles through the
 * presenter and reloads on success, and a tap opens the topic's detail screen.
 */
package com.obraren.sociallib.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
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

public class SocialMineFragment extends BaseFragment implements TopicListAdapter.OnTopicClickListener,
        TopicListView {
    private View rootView;
    private TopicListPresenter mPresenter;
    private TopicListAdapter mTopicListAdapter;
    @BindView(R.id.rv_topic_list)
    RecyclerView mTopicListView;
    @BindView(R.id.tv_empty_tip)
    TextView tv_empty;

    /**
     * 刷新控件
     */
    @BindView(R.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_mine, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound only here, so they are usable from initView on but not inside
        // onCreateView.
        ButterKnife.bind(this, view);

        initView();
    }

    private void initView() {
        mPresenter = new TopicListPresenter(getContext(), this);
        mTopicListAdapter = new TopicListAdapter(getContext(), this);
        mTopicListAdapter.setIsMainPage(false);
        mTopicListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 8dp of space below each item; the other offsets stay zero.
                outRect.bottom = SizeUtils.dp2px(8);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        mTopicListView.setNestedScrollingEnabled(false);
        mPresenter.loadTopics(2);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads through the same path used on resume and after a successful
        // like.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshTopicData());
    }

    private void refreshTopicData() {
        // Guards against calls made before initView has created the presenter.
        if (mPresenter != null) {
            mPresenter.loadTopics(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onViewCreated, so the list
        // reloads whenever the fragment returns.
        refreshTopicData();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> data) {
        Log.i("krtag", "onLoadTopicList: "+data);
        // If initView has not run, the result is dropped and the spinner keeps going.
        if (mTopicListAdapter != null) {
            tv_empty.setVisibility(View.GONE);
            // Replaces all rows and redraws them; finishRefresh then stops any running
            // pull-to-refresh animation.
            mTopicListAdapter.setData(data);
            mTopicListAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLike(boolean likeSuccess) {
        // A successful like reloads the list so the like state comes from fresh data; a failed
        // like changes nothing.
        if (likeSuccess) {
            refreshTopicData();
        }
    }

    @Override
    public void onFollow(boolean followSuccess) {

    }

    @Override
    public void onEmpty() {
        // Unlike onLoadTopicList there is no null check here, so initView must already have run.
        tv_empty.setVisibility(View.VISIBLE);
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeClick(TopicRecordListBean.TopicRecordBean bean) {
        // Likes from logged-out users open the login page instead.
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mPresenter != null) {
            // Sends the opposite of the current liked flag, so each click toggles the like.
            mPresenter.likeTopic(bean.getId(), bean.getUserId(), !bean.isLiked());
        }
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean bean) {

    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean bean) {
        Intent intent = new Intent(getContext(), TopicDetailActivity.class);
        Gson gson = new Gson();
        // The bean goes in as a JSON string under topicData, and isFollowCall is always true from
        // this screen.
        intent.putExtra("topicData", gson.toJson(bean));
        intent.putExtra("isFollowCall", true);
        startActivity(intent);
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onError() {
        // On failure only the spinner stops; the list keeps its previous rows.
        mRefreshLayout.finishRefresh();
    }
}
