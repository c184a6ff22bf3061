package com.test.rommatch.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import app.permission.ui.PermissionStyles;

public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {


    private boolean isShowBottomLine;


    public PermissionListAdapter(@Nullable List<AutoPermission> data, boolean isShowBottomLine) {
        super(PermissionStyles.getItemLayoutId(AppContextHolder.getInstance().getStyle()), data);
        this.isShowBottomLine = isShowBottomLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {

        helper.setImageResource(R.id.permission_item_layout_icon, item.getIconRes())
                .setText(R.id.permission_item_layout_title, item.getTitle())
                .setImageResource(R.id.permission_item_state, item.isOpened() ? PermissionStyles.getOpenedIcon(AppContextHolder.getInstance().getStyle()) : PermissionStyles.getClosedIcon(AppContextHolder.getInstance().getStyle()))
                .setVisible(R.id.permission_item_bottom_line, isShowBottomLine);

    }

}
