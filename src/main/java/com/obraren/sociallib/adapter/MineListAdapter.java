/*
 * Lists topic records as RecyclerView rows in the same way as the follow list. The record's
 * picture string picks the single- or multiple-picture row layout, the holder binds its views on
 * creation, and each bind fills the avatar, nickname, text, label and counts. The first row gets a
 * background with rounded top corners, and rows carry no per-position margins. Records arrive only
 * through setData, which leaves notifying the RecyclerView to the caller.
 */
package com.obraren.sociallib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.sociallib.R;
import com.obraren.sociallib.bean.TopicRecordListBean;

import java.util.List;

public class MineListAdapter extends RecyclerView.Adapter<MineListAdapter.TopicItemHolder> {

    private Context mContext;
    private List<TopicRecordListBean.TopicRecordBean> mTopicList;
    private View.OnClickListener mClickListener;

    private interface ItemType {
        int MULTIPLE_PIC = 0;
        int SINGLE_PIC = 1;
    }

    public MineListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public TopicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The multiple-picture view is inflated first and is kept for every type except
        // SINGLE_PIC.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_multiple_pic, parent, false);
        if (mContext != null) {
            switch (viewType) {
                case ItemType.SINGLE_PIC:
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_single_pic, parent, false);
                    break;
                default:
                    break;
            }
        }

        return new TopicItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicItemHolder holder, int position) {
        // While mTopicList is null, getItemCount is 0, so no row reaches this read.
        TopicRecordListBean.TopicRecordBean item = mTopicList.get(position);
        Glide.with(mContext).load(item.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(24))))
                .into(holder.avatarIv);
        holder.nickNameTv.setText(item.getNickName());
        holder.contentTv.setText(item.getTopicContent());
        // A label "run" is shown as "#run"; the counts below are shown as plain decimal numbers.
        holder.labelTv.setText(String.format("#%s", item.getTopicLabel()));
        holder.likeNumTv.setText(String.valueOf(item.getLikeCount()));
        holder.commentNumTv.setText(String.valueOf(item.getCommentCount()));

        // Set on every bind, so a holder recycled away from position 0 gets the plain background
        // back.
        holder.mBgContainer.setBackgroundResource(position == 0 ? R.drawable.bg_fff_top_crn16 : R.drawable.bg_fff);

        holder.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return mTopicList != null ? mTopicList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTopicList != null) {
            // Splitting on '#' drops trailing empty parts, so "a#b" gives 2 parts and
            // MULTIPLE_PIC, while "a" or "a#" gives 1 part and SINGLE_PIC.
            String[] picUrls = mTopicList.get(position).getPicsUrl().split("#");
            return picUrls.length != 1 ? ItemType.MULTIPLE_PIC : ItemType.SINGLE_PIC;
        }
        return ItemType.MULTIPLE_PIC;
    }


    /**
     * Null or empty input keeps the old list. Otherwise the list is stored by reference, and no
     * notify call is made here.
     */
    public void setData(List<TopicRecordListBean.TopicRecordBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        mTopicList = data;
    }

    static class TopicItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_topic_container)
        ConstraintLayout mBgContainer;
        @BindView(R.id.iv_avatar)
        ImageView avatarIv;
        @BindView(R.id.tv_nickname)
        TextView nickNameTv;
        @BindView(R.id.tv_follow_btn)
        TextView followBtnTv;
        @BindView(R.id.tv_topic_content)
        TextView contentTv;
        @BindView(R.id.iv_topic_pic1)
        ImageView picIv1;
        @BindView(R.id.tv_topic_label)
        TextView labelTv;
        @BindView(R.id.tv_like_num)
        TextView likeNumTv;
        @BindView(R.id.iv_like_btn)
        ImageView likeBtnIv;
        @BindView(R.id.iv_comment_btn)
        ImageView commentBtnIv;
        @BindView(R.id.tv_comment_num)
        TextView commentNumTv;

        public TopicItemHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
