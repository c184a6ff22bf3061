/*
 * Binds AutoPermission items to list rows showing an icon, a name, a granted-state icon and an
 * optional bottom divider, all styled from the UI style held by AppContextHolder.
 */
package com.test.rommatch.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import app.permission.ui.PermissionStyles;

public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {


    /**
     * Applies to every row alike and is fixed at construction.
     */
    private boolean isShowBottomLine;


    public PermissionListAdapter(@Nullable List<AutoPermission> data, boolean isShowBottomLine) {
        // The row layout is picked from the current UI style only once, here, so a later style
        // change won't change this adapter's layout.
        super(PermissionStyles.permissionItemLayout(AppContextHolder.getInstance().getUiStyle()), data);
        this.isShowBottomLine = isShowBottomLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {

        // Picks the authorized or unauthorized icon from isOpened, re-reading the UI style on each
        // bind.
        helper.setImageResource(R.id.permission_item_layout_icon, item.getIconRes())
                .setText(R.id.permission_item_layout_title, item.getName())
                .setImageResource(R.id.permission_item_state, item.isOpened() ? PermissionStyles.authorizedIcon(AppContextHolder.getInstance().getUiStyle()) : PermissionStyles.unauthorizedIcon(AppContextHolder.getInstance().getUiStyle()))
                .setVisible(R.id.permission_item_bottom_line, isShowBottomLine);

    }

}
