/*
 * Shows a fixed list of hot items as RecyclerView rows, each with its own background and name.
 * Tapping a row opens a full-screen web page through ARouter. The list is given once in the
 * constructor and held in a final field by reference, so the adapter itself never replaces it.
 */
package com.obraren.sociallib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sociallib.R;
import com.obraren.sociallib.bean.ItemInfo;

import java.util.List;

public class SportCircleHotAdapter extends RecyclerView.Adapter<SportCircleHotAdapter.HotViewHolder> {

    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private final List<ItemInfo> hotBeans;
    private final Context mContext;


    public SportCircleHotAdapter(Context context, List<ItemInfo> beanList) {
        mContext = context;
        hotBeans = beanList;
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sport_circle_hot, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        // The click lambda below captures this item, so a recycled row navigates with the item of
        // its latest bind.
        ItemInfo item = hotBeans.get(position);
        // getBackgroundRes() is used directly as a drawable id, so it must hold a valid one.
        holder.layoutHot.setBackgroundResource(item.getBackgroundRes());
        holder.labelHot.setText(item.getName());
        // A tap opens the common web page route full screen, passing the item's name as the title
        // and its url as the page to load.
        holder.itemView.setOnClickListener(v -> ARouter.getInstance().
                build("/web/CommonWebViewPage")
                .withString("title", item.getName())
                .withString("html", item.getUrl())
                .withBoolean("isFullScreen", true)
                .navigation()
        );
    }

    @Override
    public int getItemCount() {
        return hotBeans.size();
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layoutHot;
        private final TextView labelHot;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder with findViewById, which returns null for an
            // id absent from the row layout; binding would then fail on that field.
            layoutHot = itemView.findViewById(R.id.ll_hot_layout);
            labelHot = itemView.findViewById(R.id.tv_hot_txt);
        }
    }
}
