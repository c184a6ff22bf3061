/*
 * Copies the views of a MineListAdapter topic row into the fields of its TopicItemHolder when the
 * holder's constructor calls ButterKnife.bind. unbind nulls all of those fields again.
 */
package com.obraren.sociallib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.sociallib.R;

public class MineListAdapter$TopicItemHolder_ViewBinding implements Unbinder {
  private MineListAdapter.TopicItemHolder target;

  @UiThread
  public MineListAdapter$TopicItemHolder_ViewBinding(MineListAdapter.TopicItemHolder target,
      View source) {
    // MineListAdapter builds this holder from both its single- and multiple-picture item layouts,
    // so all eleven ids below must be present in each layout. A lookup throws on an absent id or
    // on a view of another class.
    this.target = target;

    target.mBgContainer = Utils.findRequiredViewAsType(source, R.id.cl_topic_container, "field 'mBgContainer'", ConstraintLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameTv'", TextView.class);
    target.followBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_btn, "field 'followBtnTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'contentTv'", TextView.class);
    target.picIv1 = Utils.findRequiredViewAsType(source, R.id.iv_topic_pic1, "field 'picIv1'", ImageView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_topic_label, "field 'labelTv'", TextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'likeNumTv'", TextView.class);
    target.likeBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'likeBtnIv'", ImageView.class);
    target.commentBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_comment_btn, "field 'commentBtnIv'", ImageView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListAdapter.TopicItemHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the holder keeps no reference to its row's views.
    target.mBgContainer = null;
    target.avatarIv = null;
    target.nickNameTv = null;
    target.followBtnTv = null;
    target.contentTv = null;
    target.picIv1 = null;
    target.labelTv = null;
    target.likeNumTv = null;
    target.likeBtnIv = null;
    target.commentBtnIv = null;
    target.commentNumTv = null;
  }
}
