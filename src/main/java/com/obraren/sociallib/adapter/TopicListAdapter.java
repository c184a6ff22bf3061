/*
 * Shows a list of topic posts in a RecyclerView, choosing between a single-picture and a
 * multi-picture row by how many URLs the post's picture string parses into. getItemViewType
 * returns the type, onCreateViewHolder inflates the matching layout, and the holder binds its
 * views, looking up the second and third picture views only for multi-picture rows.
 * onBindViewHolder fills text, avatar and pictures and routes clicks to handleClick, which picks a
 * listener callback by the clicked view's id. Like and follow clicks share one two-second throttle
 * flag, reset by a Timer thread. setIsMainPage must be called before binding to show the follow
 * button.
 */
package com.obraren.sociallib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Timer;
import java.util.TimerTask;

import util.PicUrlParser;

/**
 * 话题列表adapter
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicItemHolder> {

    private Context mContext;
    private List<TopicRecordListBean.TopicRecordBean> mTopicList;
    private OnTopicClickListener mOnClickListener;
    /**
     * Written by the Timer thread in checkCanClickAgain and read on the UI thread, hence volatile;
     * shared by the like and follow buttons.
     */
    private volatile boolean mCanClickAgain = true;
    /**
     * Read only in onBindViewHolder; setIsMainPage does not rebind, so a change shows only on rows
     * bound afterwards.
     */
    private boolean mIsMainPage; // 是否为列表首页,特殊样式

    /**
     * The listener may be null; handleClick then ignores every click.
     */
    public TopicListAdapter(Context context, OnTopicClickListener onClickListener) {
        this.mContext = context;
        if (onClickListener != null) {
            this.mOnClickListener = onClickListener;
        }
    }

    /**
     * Empties the same list object given to setData, so the caller's list is emptied too; no
     * notify call is made here.
     */
    public void clear() {
        if (mTopicList != null) {
            mTopicList.clear();
        }
    }

    @NonNull
    @Override
    public TopicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The multi-picture layout is the default and is replaced only for SINGLE_PIC.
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

        // viewType is passed on so the holder knows whether to look up the second and third
        // picture views.
        return new TopicItemHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicItemHolder holder, int position) {
        // Listeners are set again on every bind so a recycled holder reports the post now at this
        // position, not an earlier one.
        TopicRecordListBean.TopicRecordBean info = mTopicList.get(position);
        holder.mTopicItemContainer.setOnClickListener(v -> handleClick(v, info));

        // Avatar corners use 24dp converted to pixels, e.g. 72px on a density-3 screen.
        Glide.with(mContext)
                .load(info.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(24))))
                .into(holder.avatarIv);
        holder.nickNameTv.setText(info.getNickName());
        holder.contentTv.setText(info.getTopicContent());
        holder.labelTv.setText(String.format("", info.getTopicLabel()));

        holder.likeNumTv.setText(String.valueOf(info.getLikeCount()));
        holder.likeBtnIv.setSelected(info.isLiked());
        holder.likeBtnIv.setOnClickListener(v -> handleClick(v, info));

        // The follow button's selected state, colour and text all follow isFollow, e.g. a followed
        // post shows "已关注" in light grey.
        if (mIsMainPage) {
            holder.mTopicItemContainer.setBackgroundResource(R.drawable.bg_fff);
            /////////首页时,关注按钮背景样式和文字 特殊处理///////////////
            holder.followBtnTv.setSelected(info.isFollow());
            holder.followBtnTv.setTextColor(info.isFollow() ? Color.LTGRAY : Color.WHITE);
            holder.followBtnTv.setText(info.isFollow() ? "已关注" : "关注");
            holder.followBtnTv.setOnClickListener(v -> handleClick(v, info)); // 关注事件只在首页需要
        } else {
            holder.mTopicItemContainer.setBackgroundResource(R.drawable.bg_fff);
            holder.followBtnTv.setVisibility(View.GONE);
        }

        holder.commentNumTv.setText(String.valueOf(info.getCommentCount()));

        // Parsed again from the same field getItemViewType used, so for unchanged data the row
        // type matches the URL count.
        String[] picUrls = PicUrlParser.parse(info.getPicsUrl());

        // Null or empty results leave the picture views as they are.
        if (picUrls != null && picUrls.length > 0) { // 如果图片资源存在
                switch (holder.getItemViewType()) {
                    // getItemViewType picks MULTIPLE_PIC for a non-empty result only with two or
                    // more URLs, so indexes 0 and 1 exist here.
                    case ItemType.MULTIPLE_PIC: // 0代表多图
                        // RoundedCorners takes pixels, so 20 is not scaled by density, unlike the
                        // 109dp override size.
                        Glide.with(mContext).load(picUrls[0])
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .override(SizeUtils.dp2px(109), SizeUtils.dp2px(109))
                                .into(holder.picIv1);

                        Glide.with(mContext).load(picUrls[1])
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .override(SizeUtils.dp2px(109), SizeUtils.dp2px(109))
                                .into(holder.picIv2);

                        // Visibility is set on both paths because a recycled holder may still show
                        // a third picture from an earlier post; URLs after the third are not
                        // shown.
                        if (picUrls.length >= 3) {
                            holder.picIv3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(picUrls[2])
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                    .override(SizeUtils.dp2px(109), SizeUtils.dp2px(109))
                                    .into(holder.picIv3);
                        } else {
                            holder.picIv3.setVisibility(View.GONE);
                        }
                        break;
                    case ItemType.SINGLE_PIC: // 1代表单图
                        // One URL gets a larger 226dp square in picIv1.
                        Glide.with(mContext).load(picUrls[0])
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .override(SizeUtils.dp2px(226), SizeUtils.dp2px(226))
                                .into(holder.picIv1);
                        break;
                    default:
                        break;

            }
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData has accepted a list.
        return mTopicList != null ? mTopicList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns SINGLE_PIC only when parsing yields exactly one URL; null, zero or two or more
        // URLs all give MULTIPLE_PIC, e.g. three URLs give 0.
        if (mTopicList != null) {
            String picUrls = mTopicList.get(position).getPicsUrl();
            String[] imgs = PicUrlParser.parse(picUrls);
            if (imgs == null) {
                return ItemType.MULTIPLE_PIC;
            }

            if (imgs.length == 1) {
                return ItemType.SINGLE_PIC;
            } else {
                return ItemType.MULTIPLE_PIC;
            }
        } else {
            return ItemType.MULTIPLE_PIC;
        }
    }

    /**
     * A null or empty list is ignored, so the previous rows stay on screen; otherwise the list is
     * kept by reference and the whole list redrawn.
     */
    public void setData(List<TopicRecordListBean.TopicRecordBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mTopicList = dataList;
            notifyDataSetChanged();
        }
    }


    /**
     * 设置是否为列表首页（特殊样式）
     */
    public void setIsMainPage(boolean isMainPage) {
        mIsMainPage = isMainPage;
    }

    /**
     * 处理点击事件
     */
    private void handleClick(View v, TopicRecordListBean.TopicRecordBean info) {
        // No registered listener means every click on a row is dropped.
        if (mOnClickListener == null) {
            return;
        }

        // All three click listeners share this method, so the clicked view's id decides which
        // callback runs.
        int id = v.getId();
        if (id == R.id.iv_like_btn) { // 点赞/取消点赞
                // Rejected clicks show a toast from checkCanClickAgain and reach no callback.
                if (checkCanClickAgain()) {
                    mOnClickListener.onLikeClick(info);
                } else {
                    return;
                }
        } else if (id == R.id.tv_follow_btn) {// 关注/取消关注
                if (checkCanClickAgain()) {
                    mOnClickListener.onFollowClick(info);
                } else {
                    return;
                }
        } else if (id == R.id.cl_topic_container) { // 整个话题item
            // Row clicks skip the throttle and always reach the listener.
            mOnClickListener.onTopicClick(info);
        }
    }

    /**
     * 两秒内点击仅可有效点一次
     */
    private boolean checkCanClickAgain() {

        // One flag for like and follow: a like tap followed by a follow tap within two seconds
        // rejects the follow.
        if(mCanClickAgain){
            mCanClickAgain = false;

            // Each accepted click starts a new Timer thread; the task cancels its own timer after
            // resetting the flag so that thread ends.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mCanClickAgain = true;
                    timer.cancel();
                }
            }, 2000);

            return true;
        }else {
            Toast.makeText(mContext, "你点的太快了, 稍后再试试", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 话题item类型
     */
    private interface ItemType {
        /**
         * Values returned by getItemViewType and passed back as viewType to onCreateViewHolder and
         * the holder.
         */
        int MULTIPLE_PIC = 0;
        int SINGLE_PIC = 1;
    }

    /**
     * 话题被点击时的外部注册接口
     */
    public interface OnTopicClickListener {
        void onFollowClick(TopicRecordListBean.TopicRecordBean info);

        void onLikeClick(TopicRecordListBean.TopicRecordBean info);

        void onTopicClick(TopicRecordListBean.TopicRecordBean info);
    }

    static class TopicItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_topic_container)
        ConstraintLayout mTopicItemContainer;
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
        ImageView picIv2;
        ImageView picIv3;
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

        public TopicItemHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Fills every @BindView field through the generated binding class; it must run before
            // the extra lookups below.
            ButterKnife.bind(this, itemView);

            if (viewType == ItemType.MULTIPLE_PIC) {
                picIv2 = itemView.findViewById(R.id.iv_topic_pic2);
                picIv3 = itemView.findViewById(R.id.iv_topic_pic3);
            }
        }
    }
}
