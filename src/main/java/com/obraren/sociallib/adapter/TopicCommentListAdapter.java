/*
 * Shows a topic's comments as RecyclerView rows of avatar, nickname, text and posting time.
 * setData stores the list and refreshes the whole view. onBindViewHolder then reads one record per
 * row into the holder, whose views ButterKnife binds when the holder is created.
 */
package com.obraren.sociallib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.sociallib.R;
import com.obraren.sociallib.bean.TopicCommentItemBean;

import java.util.List;

public class TopicCommentListAdapter extends RecyclerView.Adapter<TopicCommentListAdapter.CommentItemHolder> {

    private Context mContext;
    private List<TopicCommentItemBean.UserCommentRecordListBean> mCommentList;

    public TopicCommentListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public CommentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_comment, parent, false);
        return new CommentItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentItemHolder holder, int position) {
        // While mCommentList is null, getItemCount is 0, so no bind reaches this read.
        TopicCommentItemBean.UserCommentRecordListBean item = mCommentList.get(position);
        Glide.with(mContext).load(item.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(24))))
                .into(holder.avatarIv);
        holder.contentTv.setText(item.getTopicComment());
        holder.nickNameTv.setText(item.getNickName());
        // getCtime is treated as epoch milliseconds and shown with a four-digit year and a 24-hour
        // clock, in the device's default time zone.
        holder.timeStampTv.setText(TimeUtils.millis2String(item.getCtime(), "yyyy/MM/dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return mCommentList != null ? mCommentList.size() : 0;
    }


    /**
     * Null or empty input is ignored, so the rows from the previous call stay on screen. A
     * non-empty list is stored by reference, and notifyDataSetChanged then redraws every row.
     */
    public void setData(List<TopicCommentItemBean.UserCommentRecordListBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        mCommentList = data;
        notifyDataSetChanged();
    }


    static class CommentItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView avatarIv;
        @BindView(R.id.tv_nickname)
        TextView nickNameTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_timestamp)
        TextView timeStampTv;

        public CommentItemHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
