package com.obraren.sociallib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.sociallib.R;

/**
 * Connects PublishTopicActivity to its layout: each annotated field is looked up by view id and
 * assigned, and the publish and upload-image views get click listeners that call the activity's
 * annotated handlers. unbind reverses this by clearing the fields and removing those two
 * listeners. It is meant to be used on the UI thread, after the layout has been set and before the
 * activity reads its views.
 */
public class PublishTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PublishTopicActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove this view's listener after
   * the fields are cleared.
   */
  private View viewPublishBtn;

  private View viewUploadImgBtn;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // For an activity, views are looked up from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type, instead
    // of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_topic_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_topic_content, "field 'edtContent'", EditText.class);
    target.mImgContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'mImgContainerLayout'", LinearLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mBackBtn'", LinearLayout.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_publish_topic_btn, "field 'tvPublishBtn' and method 'onPublishBtnClick'");
    target.tvPublishBtn = Utils.castView(view, R.id.tv_publish_topic_btn, "field 'tvPublishBtn'", TextView.class);
    viewPublishBtn = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap reaches onPublishBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPublishBtnClick(p);
      }
    });
    target.mUploadThumbList = Utils.findRequiredViewAsType(source, R.id.rv_upload_img_list, "field 'mUploadThumbList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_img_btn, "field 'ivUploadImgBtn' and method 'onUploadImgBtnClick'");
    target.ivUploadImgBtn = Utils.castView(view, R.id.iv_upload_img_btn, "field 'ivUploadImgBtn'", ImageView.class);
    viewUploadImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onUploadImgBtnClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding these views after unbinding.
    target.tvTitle = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.mImgContainerLayout = null;
    target.mBackBtn = null;
    target.tvPublishBtn = null;
    target.mUploadThumbList = null;
    target.ivUploadImgBtn = null;

    // Removing the listeners stops the views from calling back into the activity.
    viewPublishBtn.setOnClickListener(null);
    viewPublishBtn = null;
    viewUploadImgBtn.setOnClickListener(null);
    viewUploadImgBtn = null;
  }
}
