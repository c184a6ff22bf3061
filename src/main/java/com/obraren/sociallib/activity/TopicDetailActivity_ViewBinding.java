/*
 * Finds each view the topic detail screen needs under a root view and stores it in the matching
 * field of a TopicDetailActivity. It also routes taps on the back view to the activity's
 * onViewClicked. The constructor runs once, and unbind runs once when the screen is done; unbind
 * nulls every field the constructor set and detaches the click listener.
 */
package com.obraren.sociallib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View imgBackView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view is the window's root, so this form works only after the activity has set its
    // content view; before that, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.flTopicContainer = Utils.findRequiredViewAsType(source, R.id.fl_topic_container, "field 'flTopicContainer'", FrameLayout.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mCommentListView'", RecyclerView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num2, "field 'tvLikeNum'", TextView.class);
    target.ivLikeBtn = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'ivLikeBtn'", ImageView.class);
    target.etPostComment = Utils.findRequiredViewAsType(source, R.id.et_post_comment, "field 'etPostComment'", EditText.class);
    target.tvPubBtn = Utils.findRequiredViewAsType(source, R.id.pubTv, "field 'tvPubBtn'", TextView.class);
    target.llLikeContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_container, "field 'llLikeContainer'", LinearLayout.class);
    // The back view is kept so that unbind can remove its listener; the debouncing listener drops
    // repeat taps that arrive before the first one has been handled.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.flTopicContainer = null;
    target.mCommentListView = null;
    target.tvLikeNum = null;
    target.ivLikeBtn = null;
    target.etPostComment = null;
    target.tvPubBtn = null;
    target.llLikeContainer = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
