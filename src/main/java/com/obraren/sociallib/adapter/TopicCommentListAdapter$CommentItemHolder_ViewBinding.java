/*
 * Assigns the four views of a comment row to the fields of a
 * TopicCommentListAdapter.CommentItemHolder when the holder calls ButterKnife.bind, and nulls them
 * again on unbind.
 */
package com.obraren.sociallib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.sociallib.R;

public class TopicCommentListAdapter$CommentItemHolder_ViewBinding implements Unbinder {
  private TopicCommentListAdapter.CommentItemHolder target;

  @UiThread
  public TopicCommentListAdapter$CommentItemHolder_ViewBinding(
      TopicCommentListAdapter.CommentItemHolder target, View source) {
    // Each lookup throws if the row layout lacks the id or holds a view of another class there.
    this.target = target;

    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.timeStampTv = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'timeStampTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentListAdapter.CommentItemHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTv = null;
    target.contentTv = null;
    target.timeStampTv = null;
    target.avatarIv = null;
  }
}
