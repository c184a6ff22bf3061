/*
 * RecyclerView adapter over a list it shares with its owner. Each row shows a 1-based serial
 * number, the invitee's nickname, the coin reward and an avatar.
 */
package com.quavafen.stepaward.module.invite;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.InviteRecordViewHolder> {

    /**
     * This is the caller's list object. The owner changes it and calls notify, so the adapter
     * never copies it.
     */
    private List<InviteInfoBean.InviteListBean> mData;

    public InviteListAdapter(List<InviteInfoBean.InviteListBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public InviteRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_record, parent, false);
        return new InviteRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InviteRecordViewHolder holder, int position) {
        InviteInfoBean.InviteListBean item = mData.get(position);
        // Serial numbers start at 1; position 0 shows "1".
        holder.serialView.setText(position + 1 + "");
        holder.nameView.setText(item.getNickName());
        holder.rewardCoinView.setText(item.getCoin() + "");
        // An avatar is requested only when a URL is present. Without one, a recycled row drops the
        // previous invitee's picture, and any load still pending for it, for the default avatar.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            ImageLoader.loadImage(holder.itemView.getContext(), holder.avatarView, item.getAvatarUrl());
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.avatarView);
            holder.avatarView.setImageResource(R.drawable.icon_fake_mine_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the four row views once when a row is created, so binding does not search for them
     * again.
     */
    class InviteRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView serialView;
        TextView nameView;
        TextView rewardCoinView;

        public InviteRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            serialView = itemView.findViewById(R.id.tv_serial);
            nameView = itemView.findViewById(R.id.tv_name);
            rewardCoinView = itemView.findViewById(R.id.tv_reward_coin);
        }
    }
}
