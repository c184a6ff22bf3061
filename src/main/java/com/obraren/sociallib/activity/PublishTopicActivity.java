/*
 * Runs the screen for writing a new post with a title, body text and up to three local images, and
 * sends it through a publish presenter. Each edit is copied into one shared ShareContent bean, and
 * checkCanPublish recomputes whether the publish button looks active. Picked image paths live in
 * mUploadImgPathList, which the thumbnail adapter shows and the upload button's visibility
 * follows. The paths are copied into the bean only when publish is tapped. The presenter then
 * calls back through the PublishTopicView methods to report an upload in progress, an upload
 * failure, or the publish result.
 */
package com.obraren.sociallib.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;
import com.obraren.sociallib.bean.ShareContent;
import com.obraren.sociallib.view.PublishTopicView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.imageloader.GlideImageLoader;
import app.presenter.TopicPublishPresenter;
import util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishTopicActivity extends BaseActivity implements PublishTopicView {

	/**
	 * Request code for the picker; onActivityResult accepts only results that carry this code and
	 * RESULT_OK.
	 */
	private static final int IMG_REQUEST_CODE = 888;
	private static final int STORAGE_PERMISSION_REQUEST_CODE = 999;
	/**
	 * Limit on images per post; getCanUploadImgNum and the picker's maxSelectable are both derived
	 * from it.
	 */
	private static final int MAX_IMG_NUM = 3;

	@BindView(R2.id.tv_title)
	TextView tvTitle;
	@BindView(R2.id.edt_topic_title)
	EditText edtTitle;
	@BindView(R2.id.edt_topic_content)
	EditText edtContent;
	@BindView(R2.id.ll_img_container)
	LinearLayout mImgContainerLayout;
	@BindView(R2.id.img_back)
	LinearLayout mBackBtn;
	@BindView(R2.id.tv_publish_topic_btn)
	TextView tvPublishBtn;
	@BindView(R2.id.rv_upload_img_list)
	RecyclerView mUploadThumbList;
	@BindView(R2.id.iv_upload_img_btn)
	ImageView ivUploadImgBtn;
	/**
	 * Cached result of checkCanPublish; the publish click reads it instead of checking again.
	 */
	private boolean mCanPublish;
	private ShareContent mTopicBean;
	private TopicPublishPresenter mPresenter;
	/**
	 * Part of the publish condition in checkCanPublish; it starts true, so a text-only post can be
	 * enabled.
	 */
	private boolean mIsUploadImgFinished = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bound views must exist before initListeners attaches watchers to them, and initData
		// must run first so the watchers have a bean to write into.
		super.onCreate(savedInstanceState);
		initData();
		initListeners();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_publish_topic;
	}

	@Override
	protected void initView() {
		tvTitle.setText("发布动态");
		initUploadThumbList();
	}

	private void initData() {
		mTopicBean = new ShareContent();
		mPresenter = new TopicPublishPresenter(this, this);
	}

	private void initListeners() {
		// The click is reported to the analytics helper after finish(), so the tap is still
		// tracked.
		mBackBtn.setOnClickListener(v -> {
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		edtTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every keystroke overwrites the bean's title with the full current text, so the
				// bean always matches the field.
				mTopicBean.setTitle(s.toString());
				checkCanPublish();
			}
		});
		edtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mTopicBean.setSubtitle(s.toString());
				checkCanPublish();
			}
		});
	}

	/**
	 * Thumbnails scroll horizontally and share mUploadImgPathList with the rest of the activity,
	 * so changes to that list appear here after notifyDataSetChanged.
	 */
	private void initUploadThumbList() {
		mUploadThumbList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_thumb, mUploadImgPathList) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				bindThumb(helper, item);
			}

			protected void bindThumb(BaseViewHolder holder, String imgPath) {
				ImageView thumbView = holder.itemView.findViewById(R.id.iv_img_thumb);
				Glide.with(PublishTopicActivity.this)
					.load(new File(imgPath))
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
					.override(SizeUtils.dp2px(80))
					.into(thumbView);
				holder.itemView.findViewById(R.id.iv_remove).setOnClickListener(v -> removeImage(imgPath, v));
			}

			private void removeImage(String removeData, View v) {
				// List.remove(Object) drops only the first equal path, so if the same file was
				// picked twice, one copy stays.
				mUploadImgPathList.remove(removeData);
				mImgAdapter.notifyDataSetChanged();
				// Removing an image frees a slot, so the upload button may need to reappear.
				updateUploadBtnUI();
			}
		};
		mUploadThumbList.setAdapter(mImgAdapter);
	}

	@OnClick(R2.id.tv_publish_topic_btn)
	public void onPublishBtnClick(View view) {
		// The length check runs before the empty check, so a title that is too long gets its own
		// message even when the body is empty; 30 characters after trimming pass, 31 do not.
		if (edtTitle.getText().toString().trim().length() > 30) {
			ToastUtil.show(this, "标题不能超过30字");
			return;
		}
		if (!mCanPublish) {
			ToastUtil.show(this, "标题或内容不能为空");
			return;
		}
		// While the presenter reports an upload in progress, nothing is sent; the user sees the
		// uploading message and can tap again later.
		if (mPresenter.isUploading()) {
			onUploadingImg();
			return;
		}
		// Images reach the bean only here, immediately before the bean is handed to the presenter.
		setTopicBeanImgList();
		mPresenter.publishTopic(mTopicBean);
	}

    @OnClick(R2.id.iv_upload_img_btn)
    public void onUploadImgBtnClick(View view) {
		// If a permission is missing, a request is made and false comes back, so this tap does not
		// open the picker.
		if (!checkStoragePermission()) return;
		if (!checkCameraPermission()) return;
		// With three images already chosen, no slots remain and the picker is not opened.
		if (getCanUploadImgNum() <= 0) return;
		Matisse.from(this)
			.choose(MimeType.ofImage(), false)
			.countable(true)
			.maxSelectable(getCanUploadImgNum())
			.gridExpectedSize(getResources().getDimensionPixelSize(cn.obraren.company.base.R.dimen.cpt_120dp))
			.thumbnailScale(0.85f)
			.capture(true)
			.captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
			.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
			.imageEngine(new GlideImageLoader())
			.forResult(IMG_REQUEST_CODE);
	}

	private void setTopicBeanImgList() {
		// With no images chosen, the bean's image list is cleared, so no earlier image is published.
		if (mUploadImgPathList.size() == 0) {
			mTopicBean.setImages(null);
			return;
		}
		mTopicBean.replaceImages(mUploadImgPathList);
	}

	/**
	 * 检查SD卡读写权限
	 */
	private boolean checkStoragePermission() {
		// Without the storage grant, the picker cannot read the picked files.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				STORAGE_PERMISSION_REQUEST_CODE);
			return false;
		}
		return true;
	}

	/**
	 * 检查相机权限
	 */
	private boolean checkCameraPermission() {
		// Before API 23, permissions are granted at install time, so no runtime check is made.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				return false;
			}
		}
		return true;
	}

	private void checkCanPublish() {
		// Publishing needs a non-empty title and content and a finished upload. Images are
		// optional; they reach the bean only at publish time.
		mCanPublish = mTopicBean != null
			&& !TextUtils.isEmpty(mTopicBean.getTitle())
			&& !TextUtils.isEmpty(mTopicBean.getSubtitle())
			&& mIsUploadImgFinished;
		// Uses the same 30-character trimmed limit as the publish click, so an over-long title
		// also leaves the button unselected.
		if (edtTitle.getText().toString().trim().length() > 30) {
			mCanPublish = false;
		}
		// The button's selected state only changes how it looks; onPublishBtnClick still checks
		// the conditions itself.
		tvPublishBtn.setSelected(mCanPublish);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == IMG_REQUEST_CODE && resultCode == RESULT_OK) {
			// Paths of the chosen files, in the order the picker returned them.
			List<String> newPathList = Matisse.obtainPathResult(data);
			// If any file is over 5 × 1024 × 1024 = 5,242,880 bytes, the whole batch is rejected and
			// none of it is added.
			for (String newPath : newPathList) {
				File file = new File(newPath);
				// File.length() returns 0 for a path that cannot be read, so such a path passes
				// this check.
				if (file.length() > 5L * 1024L * 1024L) {
					Toast.makeText(this, "支持的图像大小不超过5MB~", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Appended after the existing paths, so thumbnails keep their pick order.
			mUploadImgPathList.addAll(newPathList);
			mImgAdapter.notifyDataSetChanged();
			updateUploadBtnUI();
		}
	}

	/**
	 * Hides the upload button once all three slots are filled and shows it again when a slot frees
	 * up.
	 */
	private void updateUploadBtnUI() {
		if (getCanUploadImgNum() <= 0) {
			ivUploadImgBtn.setVisibility(View.GONE);
		} else {
			ivUploadImgBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 可以继续上传的图片数量
	 */
	private int getCanUploadImgNum() {
		// Three minus the number of chosen images, for example 3 − 1 = 2 slots left.
		return MAX_IMG_NUM - mUploadImgPathList.size();
	}

	@Override
	public void onPublishSuccess() {
		Toast.makeText(this, "发布动态成功!", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPublishFailed() {
		// The button label goes back to its normal text so it no longer says an upload is running.
		Toast.makeText(this, "网络不给力喔， 请稍后再试", Toast.LENGTH_SHORT).show();
		tvPublishBtn.setText("发布话题");
	}

	@Override
	public void onUploadingImg() {
		Toast.makeText(this, "正在上传图片...", Toast.LENGTH_SHORT).show();
		// onUploadImgFailed and onPublishFailed put the button label back.
		tvPublishBtn.setText("正在上传图片...");
	}

	@Override
	public void onUploadImgFailed() {
		Toast.makeText(this, "上传图片失败, 请重试", Toast.LENGTH_SHORT).show();
		tvPublishBtn.setText("发布话题");
	}

	/********************** 多图上传 **************************/
	BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
	private List<String> mUploadImgPathList = new ArrayList<>();
}
