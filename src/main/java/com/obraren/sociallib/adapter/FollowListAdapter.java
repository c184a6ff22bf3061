/*
 * Shows topic records as RecyclerView rows, picking a single- or multiple-picture layout for each
 * record. getItemViewType chooses the layout from the record's picture string, onCreateViewHolder
 * inflates that layout, and the holder binds its views. onBindViewHolder then fills the avatar,
 * name, text, label and counts, and shapes the list's edges: the first row gets a top-rounded
 * background and no top gap, and the last row gets a bottom gap. Records arrive only through
 * setData, which does not notify the RecyclerView itself.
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

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.TopicItemHolder> {

    private Context mContext;
    private List<TopicRecordListBean.TopicRecordBean> mTopicList;
    private View.OnClickListener mClickListener;

    private interface ItemType {
        int MULTIPLE_PIC = 0;
        int SINGLE_PIC = 1;
    }

    public FollowListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public TopicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_multiple_pic, parent, false);
        if (mContext != null) {
            // Only SINGLE_PIC replaces the multiple-picture view inflated above; every other type
            // keeps it.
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
        // The avatar is drawn with a corner radius of 24 dp, converted to pixels for this screen.
        Glide.with(mContext).load(item.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(24))))
                .into(holder.avatarIv);
        holder.nickNameTv.setText(item.getNickName());
        holder.contentTv.setText(item.getTopicContent());
        // The label is shown with a leading '#', so a label "run" appears as "#run".
        holder.labelTv.setText(String.format("#%s", item.getTopicLabel()));
        holder.likeNumTv.setText(String.valueOf(item.getLikeCount()));
        holder.commentNumTv.setText(String.valueOf(item.getCommentCount()));

        // Set on every bind, so a holder recycled away from position 0 gets the plain background
        // back.
        holder.mBgContainer.setBackgroundResource(position == 0 ? R.drawable.bg_fff_top_crn16 : R.drawable.bg_fff);

        // Margins are given in dp and converted by SizeUtils.dp2px. The top margin is reset to
        // 10 on every bind, so a holder that once sat at position 0 does not keep a zero margin.
        holder.setTopMargin(10);
        if (position == 0) {
            holder.setTopMargin(0);
        }

        // Only the last row is given a bottom margin; it is reset on every bind, as the top one.
        holder.setBottomMargin(0);
        // With three records, row 0 ends with top 0 and bottom 0, row 1 with top 10 and bottom 0,
        // and row 2 with top 10 and bottom 10 (all in dp). With one record, row 0 gets top 0 and
        // bottom 10.
        if (position == this.getItemCount() - 1) {
            holder.setBottomMargin(10);
        }

        holder.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return mTopicList != null ? mTopicList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTopicList != null) {
            // split drops trailing empty parts, so "a#b" gives 2 parts and MULTIPLE_PIC, while "a"
            // and "a#" give 1 part and SINGLE_PIC. The record's picture string must not be null
            // here.
            String[] picUrls = mTopicList.get(position).getPicsUrl().split("#");
            return picUrls.length != 1 ? ItemType.MULTIPLE_PIC : ItemType.SINGLE_PIC;
        }
        return ItemType.MULTIPLE_PIC;
    }


    /**
     * Null or empty input is ignored and the previous list stays. A non-empty list is stored by
     * reference, and the caller must notify the adapter for the rows to refresh.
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

        /**
         * 设置顶部间距（PS: 第一个item时把顶部间距设置为0）
         */
        public void setTopMargin(int margin) {
            // Edits the item view's params in place without requesting layout, so the new margin
            // applies on the next layout pass. Null params leave the margin unchanged.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    SizeUtils.dp2px(margin),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
        }

        /**
         * 设置底部间距（PS: 最后一个item时把底部间距设置为10）
         */
        public void setBottomMargin(int margin) {
            // Makes the same in-place edit as setTopMargin, but to the bottom margin only.
            // RecyclerView gives the rows it inflates params based on MarginLayoutParams, so this
            // cast holds for them.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    SizeUtils.dp2px(margin)
            );
        }
    }

}
