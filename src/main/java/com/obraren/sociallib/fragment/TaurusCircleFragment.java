/*
 * Combines a list of topic records of kind 0 with a true-or-false question card. onCreateView
 * creates both a TopicListPresenter and an AnswerPresenter, and both report back to this fragment.
 * getTabDataSuccess stores the question id in mTopicId and shows the question side of the card. A
 * true or false tap sends that id with 1 or 0, and putTabAnswerSuccess then switches to the result
 * side, showing the chosen and correct options and the split of right and wrong answers.
 * Pull-to-refresh reloads both parts, while onResume and successful likes or follows reload only
 * the topic list.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.adapter.TopicListAdapter;
import com.obraren.sociallib.bean.TaurusAnswerPutBean;
import com.obraren.sociallib.bean.TaurusCircleAnswerBean;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TaurusAnswerView;
import com.obraren.sociallib.view.TopicListView;

import java.util.List;

import app.bridge.WebViewLauncher;

import login.LoginChecker;

import app.presenter.AnswerPresenter;
import app.presenter.TopicListPresenter;

public class TaurusCircleFragment extends BaseFragment implements TopicListAdapter.OnTopicClickListener, TaurusAnswerView, TopicListView {

    /**
     * ButterKnife.bind in onViewCreated fills every bound field, so initView must run after that
     * call.
     */
    @BindView(R2.id.rv_topic_list)
    RecyclerView mTopicListView;
    @BindView(R2.id.iv_pop_tips)
    ImageView ivPopTips;
    @BindView(R2.id.iv_answer_type)
    ImageView ivAnswerType;
    @BindView(R2.id.rl_question_label)
    RelativeLayout rlQuestionLabel;
    @BindView(R2.id.rl_question_answer_label)
    RelativeLayout rlQuestionAnswerLabel;
    @BindView(R2.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R2.id.iv_true_answer_left)
    ImageView ivTrueAnswerLeft;
    @BindView(R2.id.iv_true_answer_right)
    ImageView ivTrueAnswerRight;
    @BindView(R2.id.tv_check_sel_left)
    TextView tvCheckSelLeft;
    @BindView(R2.id.tv_check_sel_right)
    TextView tvCheckSelRight;
    @BindView(R2.id.tv_question_answer_title)
    TextView tvQuestionAnswerTitle;
    @BindView(R2.id.tv_confirm_num)
    TextView tvConfimNum;
    @BindView(R2.id.tv_wrong_num)
    TextView tvWrongNum;
    @BindView(R2.id.iv_confirm_progress)
    ImageView ivConfirmProgress;
    @BindView(R2.id.iv_wrong_progress)
    ImageView ivWrongProgress;
    @BindView(R2.id.view_refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Both presenters take this fragment as their view, so callbacks from either one land in the
     * methods below.
     */
    private TopicListPresenter mPresenter;
    private AnswerPresenter mTaurusPresenter;

    private TopicListAdapter mTopicListAdapter;

    private Context mContext;

    /**
     * Id of the question last shown by getTabDataSuccess. It stays 0 until that callback runs, and
     * the answer taps and the more page use whatever value it holds at the time.
     */
    private int mTopicId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taurus_circle, container, false);
        this.mContext = inflater.getContext();
        mPresenter = new TopicListPresenter(mContext, this);
        mTaurusPresenter = new AnswerPresenter(mContext, this);
        return view;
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
        mTopicListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 1 dp gap below each row, the last one included.
                outRect.bottom = SizeUtils.dp2px(1.0F);
            }
        });
        mTopicListView.setAdapter(mTopicListAdapter);
        mTopicListView.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pulling reloads the topics and the question together. Only a topic result or onError
        // closes the header, because neither question callback does.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshTopicData();
            requestAnswerData();
        });

        // The digit font is loaded once here and shared by both percentage labels.
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
        tvConfimNum.setTypeface(typeface);
        tvWrongNum.setTypeface(typeface);
    }

    private void initData() {
        refreshTopicData();
        requestAnswerData();
    }

    private void refreshTopicData() {
        if (mPresenter != null) {
            mPresenter.loadTopics(0);
        }
    }

    private void requestAnswerData() {
        if (mTaurusPresenter != null) {
            mTaurusPresenter.loadCircleAnswers();
        }
    }

    @Override
    public void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> datas) {
        if (mTopicListAdapter != null) {
            mTopicListAdapter.setData(datas);
            mTopicListAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFollow(boolean success) {
        if (success) {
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
     * Resuming reloads only the topics, so the question card keeps its question or result side
     * until the next pull.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTopicData();
    }

    @Override
    public void onEmpty() {
        // Clears earlier rows on an empty result, then closes the header.
        mTopicListAdapter.clear();
        mTopicListAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeClick(TopicRecordListBean.TopicRecordBean data) {
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.likeTopic(data.getId(), data.getUserId(), !data.isLiked());
        }
    }

    @Override
    public void onTopicClick(TopicRecordListBean.TopicRecordBean data) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("topicData", new Gson().toJson(data));
        startActivity(intent);
    }

    @Override
    public void onFollowClick(TopicRecordListBean.TopicRecordBean data) {
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.followUser(data.getUserId(), !data.isFollow());
        }
    }

    @OnClick({R2.id.ll_more, R2.id.iv_quest_symbol, R2.id.iv_answer_true, R2.id.iv_answer_false, R2.id.iv_check_answer_detail})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_more) {
            // The more entry and the detail icon open the same page, and both carry the current
            // mTopicId.
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=" + mTopicId, true, "健康答");
        } else if (id == R.id.iv_quest_symbol) {
            // Each tap flips the tip image between visible and gone.
            if (ivPopTips.getVisibility() == View.VISIBLE) {
                ivPopTips.setVisibility(View.GONE);
            } else {
                ivPopTips.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_answer_true) {
            // Sends 1 for true and 0 for false with the stored question id; the result arrives in
            // putTabAnswerSuccess.
            mTaurusPresenter.putAnswer(mTopicId, 1);
        } else if (id == R.id.iv_answer_false) {
            mTaurusPresenter.putAnswer(mTopicId, 0);
        } else if (id == R.id.iv_check_answer_detail) {
            WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=" + mTopicId, true, "健康答");
        }

    }

    @Override
    public void getTabDataSuccess(TaurusCircleAnswerBean bean) {
        // A response without data leaves both the card and mTopicId as they were.
        if (bean.getData() != null) {
            mTopicId = bean.getData().getId();
            // Shows the question side and hides the result side, which also returns the card to
            // the question after a pull refresh that follows an answer.
            rlQuestionLabel.setVisibility(View.VISIBLE);
            rlQuestionAnswerLabel.setVisibility(View.GONE);
            LogUtils.e("xyzTag" + bean.getData().getTitleContent());
            tvQuestionTitle.setText(bean.getData().getTitleContent());
        }
    }

    @Override
    public void putTabAnswerSuccess(TaurusAnswerPutBean bean) {
        // All four option markers are hidden first, so only the two turned on below end up
        // visible.
        TaurusAnswerPutBean.FirstDataBean dataBean = bean.getData();
        rlQuestionLabel.setVisibility(View.GONE);
        rlQuestionAnswerLabel.setVisibility(View.VISIBLE);
        ivTrueAnswerLeft.setVisibility(View.GONE);
        ivTrueAnswerRight.setVisibility(View.GONE);
        tvCheckSelLeft.setVisibility(View.GONE);
        tvCheckSelRight.setVisibility(View.GONE);
        tvQuestionAnswerTitle.setText(dataBean.getTitleContent());
        // The icon depends only on whether the chosen option matches the correct one.
        if (dataBean.getChooseOption() != dataBean.getAnswerContent()) {
            ivAnswerType.setImageResource(R.drawable.icon_taurus_answer_wrong);
        } else {
            ivAnswerType.setImageResource(R.drawable.icon_taurus_answer_confirm);
        }
        // Option 1 is marked on the left and any other value on the right; the correct-answer mark
        // below follows the same rule using answerContent.
        if (dataBean.getChooseOption() == 1) {
            tvCheckSelLeft.setVisibility(View.VISIBLE);
        } else {
            tvCheckSelRight.setVisibility(View.VISIBLE);
        }
        if (dataBean.getAnswerContent() == 1) {
            ivTrueAnswerLeft.setVisibility(View.VISIBLE);
        } else {
            ivTrueAnswerRight.setVisibility(View.VISIBLE);
        }
        // When no answers are counted, the labels and bars keep their earlier values.
        int sumData = dataBean.getRightNum() + dataBean.getWrongNum();
        if (sumData > 0) {
            // The division is done on integers before the result becomes a double, so 1 right out
            // of 3 gives 33 and then 33.0. The wrong share becomes 67.0, and the labels read
            // "33.0%" and "67.0%".
            double percentConfirm = dataBean.getRightNum() * 100 / sumData;
            double percentWrong = 100.0 - percentConfirm;
            tvConfimNum.setText(percentConfirm + "%");
            tvWrongNum.setText(percentWrong + "%");
            // A width of 0 with the percentages as weights splits the row in proportion, for
            // example 33 to 67.
            ivConfirmProgress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) percentConfirm));
            ivWrongProgress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) percentWrong));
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
        // Closes the header on a failure; the list and the card keep what they showed before.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void firstInit() {

    }
}
