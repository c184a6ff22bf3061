package com.obraren.sociallib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.adapter.TopicCommentListAdapter;
import com.obraren.sociallib.bean.TopicCommentItemBean;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TopicDetailView;

import util.ToastUtil;

import app.presenter.TopicCommentPresenter;

import login.LoginChecker;
import util.PicUrlParser;

/**
 * Shows one post passed in as JSON in the intent, together with its comment list. It also lets a
 * logged-in user follow the author, like the post, and add a comment. initView parses the post
 * into mTopicData, inflates a one-image or multi-image layout into a container, and asks
 * TopicCommentPresenter for comments. Follow, like and comment requests go to the presenter, whose
 * callbacks change mTopicData only after success and then redraw the affected views. The comment
 * box switches the bottom bar between the send button and the like control depending on whether it
 * has text.
 */
public class TopicDetailActivity extends BaseActivity implements TopicDetailView {

	/**
	 * 加载动态详情
	 */
	@Override
	public void onLoadTopic(TopicRecordListBean.TopicRecordBean topicBean) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_socia_detail;
	}

	@Override
	protected boolean isNeedTranslateBar() {
		return true;
	}

	@Nullable
	@Override
	public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	protected void initView() {
		// When the caller sets this extra, the follow button is hidden (see updateFollowView).
		isFollowCall = getIntent().getBooleanExtra("isFollowCall", false);
		mPresenter = new TopicCommentPresenter(this, this);
		titleTv.setText("动态详情");
		getTopicDataFromIntent();
		// A missing extra or bad JSON leaves mTopicData null; the screen then shows only its
		// title, with no listeners and no comment request.
		if (mTopicData == null) return;
		initTopicLayout();
		updateLikeView();
		mCommentAdapter = new TopicCommentListAdapter(this);
		mCommentListView.setLayoutManager(new LinearLayoutManager(this));
		mCommentListView.setAdapter(mCommentAdapter);
		refreshCommentList();
	}

	@OnClick({R2.id.img_back})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.img_back) {
			finish();
		}
	}


	private boolean isFollowCall = false;

	private void initTopicLayout() {
		updateView();

		// 点击关注
		TextView tvFollowBtn = flTopicContainer.findViewById(R.id.tv_follow_btn);
		tvFollowBtn.setOnClickListener(v -> {
			if (!LoginChecker.checkLogin(this)) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			// Sends the opposite of the current follow state; the local flag flips only in
			// onFollow after the request succeeds.
			mPresenter.followUser(mTopicData.getUserId(), !mTopicData.isFollow());
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		// 点击喜欢
		llLikeContainer.setOnClickListener(v -> {
			if (!LoginChecker.checkLogin(this)) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			// Sends the opposite of the current like state; onLike updates the flag and count
			// after success.
			mPresenter.likeTopic(mTopicData.getId(), mTopicData.getUserId(), !mTopicData.isLiked());
			Log.d("ZkxTag", "initTopicLayout: " + mTopicData.isLiked());
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		// 点击评论发布
		tvPubBtn.setOnClickListener(v -> {
			if (!LoginChecker.checkLogin(this)) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			String commentText = etPostComment.getText().toString().trim();
			// A blank or whitespace-only comment is not sent.
			if (commentText.length() == 0) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			mPresenter.commentOnTopic(mTopicData.getId(), mTopicData.getUserId(), commentText);
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		// 评论框文字变化监听
		etPostComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit to the comment box decides whether the send button or the like
				// control is shown.
				onCommentTextChange();
			}
		});
	}

	private void refreshCommentList() {
		if (mPresenter != null) {
			mPresenter.loadComments(mTopicData.getId());
		}
	}

	private void getTopicDataFromIntent() {
		Intent intent = getIntent();
		String topicData = intent.getStringExtra("topicData");
		if (topicData != null) {
			try {
				// A parse failure is caught and shown as a toast, so a broken extra does not crash
				// the screen.
				mTopicData = GsonUtils.fromJson(topicData, TopicRecordListBean.TopicRecordBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(this, "加载话题失败");
			}
		}
	}

	private void updateView() {
		if (mTopicData == null) return;
		String picsUrlJson = mTopicData.getPicsUrl();
		String[] picsUrl = PicUrlParser.parse(picsUrlJson);
		// Two or more image URLs select the multi-image layout; one URL selects the single-image
		// layout.
		int layoutId = picsUrl.length > 1 ? R.layout.item_topic_multiple_pic : R.layout.item_topic_single_pic;
		// With a root and no attach flag, LayoutInflater attaches the layout to the container and
		// returns the container, so the lookups below search the whole container.
		View topicView = LayoutInflater.from(this).inflate(layoutId, flTopicContainer);
		// The label and the like/comment row of the list item are hidden because this screen has
		// its own like control and comment list.
		topicView.findViewById(R.id.tv_topic_label).setVisibility(View.GONE);
		topicView.findViewById(R.id.ll_like_and_comment).setVisibility(View.GONE);
		ImageView avatarView = topicView.findViewById(R.id.iv_avatar);
		Glide.with(this).load(mTopicData.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(24)))).into(avatarView);
		((TextView) topicView.findViewById(R.id.tv_nickname)).setText(mTopicData.getNickName());
		updateFollowView();

		// 标题数据赋值
		TextView topicTitleView = topicView.findViewById(R.id.tv_topic_title);
		topicTitleView.setVisibility(View.VISIBLE);
		topicTitleView.setText(mTopicData.getTopicTitle());
		// 正文数据赋值
		TextView contentView = topicView.findViewById(R.id.tv_topic_content);
		contentView.setText(mTopicData.getTopicContent());
		// Allows up to 100 lines, so the body is not cut short the way a shorter item might be.
		contentView.setMaxLines(100);

		ImageView pic1View = topicView.findViewById(R.id.iv_topic_pic1);
		Glide.with(this).load(picsUrl[0]).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
			.override(SizeUtils.dp2px(226), SizeUtils.dp2px(226))
			.into(pic1View);

		if (picsUrl.length > 1) {
			ImageView pic2View = topicView.findViewById(R.id.iv_topic_pic2);
			Glide.with(this).load(picsUrl[1]).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
				.override(SizeUtils.dp2px(226), SizeUtils.dp2px(226))
				.into(pic2View);
			// Only the first three URLs are shown; any further URLs are ignored.
			if (picsUrl.length >= 3) {
				ImageView pic3View = topicView.findViewById(R.id.iv_topic_pic3);
				Glide.with(this).load(picsUrl[2]).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
					.override(SizeUtils.dp2px(226), SizeUtils.dp2px(226))
					.into(pic3View);
			}
		}
	}

	private void updateFollowView() {
		TextView tvFollowBtn = flTopicContainer.findViewById(R.id.tv_follow_btn);
		if (isFollowCall) {
			tvFollowBtn.setVisibility(View.GONE);
		} else {
			// The selected state and the colour follow the flag: light grey text when followed,
			// white text when not.
			tvFollowBtn.setSelected(mTopicData.isFollow());
			tvFollowBtn.setTextColor(mTopicData.isFollow() ? Color.LTGRAY : Color.WHITE);
			if (mTopicData.isFollow()) {
				tvFollowBtn.setText("已关注");
			} else {
				tvFollowBtn.setText("关注");
			}
		}
	}

	private void updateLikeView() {
		tvLikeNum.setText(String.valueOf(mTopicData.getLikeCount()));
		ivLikeBtn.setSelected(mTopicData.isLiked());
	}

	@Override
	public void onLoadCommentList(TopicCommentItemBean commentList) {
		// A null or empty result does nothing, so rows already shown stay in place.
		if (commentList.getUserCommentRecordList() != null && commentList.getUserCommentRecordList().size() > 0) {
			mCommentAdapter.setData(commentList.getUserCommentRecordList());
		}
	}

	@Override
	public void onFollow(boolean success) {
		// The local follow flag is flipped and redrawn only when the request went through.
		if (!success) return;
		mTopicData.setFollow(!mTopicData.isFollow());
		updateFollowView();
	}

	@Override
	public void onLike(boolean success) {
		if (success) {
			// Flips the flag and changes the count by one, for example a liked post with 5 likes
			// becomes unliked with 4.
			if (mTopicData.isLiked()) {
				mTopicData.setLiked(false);
				mTopicData.setLikeCount(mTopicData.getLikeCount() - 1);
			} else {
				mTopicData.setLiked(true);
				mTopicData.setLikeCount(mTopicData.getLikeCount() + 1);
			}
			updateLikeView();
		}
	}

	@Override
	public void onComment(boolean success) {
		if (success) {
			// Reloads the list so the new comment appears. Clearing the box then fires the text
			// watcher, which brings the like control back.
			mPresenter.loadComments(mTopicData.getId());
			etPostComment.setText("");
		} else {
			Toast.makeText(this, "发表评论失败", Toast.LENGTH_SHORT).show();
		}
	}

	@BindView(R2.id.fl_topic_container)
	FrameLayout flTopicContainer;
	@BindView(R2.id.et_post_comment)
	EditText etPostComment;
	@BindView(R2.id.rv_comment_list)
	RecyclerView mCommentListView;
	@BindView(R2.id.tv_title)
	TextView titleTv;
	@BindView(R2.id.tv_like_num2)
	TextView tvLikeNum;
	@BindView(R2.id.pubTv)
	TextView tvPubBtn;
	@BindView(R2.id.iv_like_btn)
	ImageView ivLikeBtn;
	@BindView(R2.id.ll_like_container)
	LinearLayout llLikeContainer;


	private TopicCommentPresenter mPresenter;
	private TopicRecordListBean.TopicRecordBean mTopicData;

	private TopicCommentListAdapter mCommentAdapter;

	/**
	 * Decided from the raw text length, so typing only spaces shows the send button even though
	 * the send handler ignores blank text.
	 */
	public void onCommentTextChange() {
		if (etPostComment.getText().toString().length() > 0) {
			tvPubBtn.setVisibility(View.VISIBLE);
			llLikeContainer.setVisibility(View.GONE);
		} else {
			tvPubBtn.setVisibility(View.GONE);
			llLikeContainer.setVisibility(View.VISIBLE);
		}
	}
}
