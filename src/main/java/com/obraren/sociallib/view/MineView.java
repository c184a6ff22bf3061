package com.obraren.sociallib.view;

import android.graphics.drawable.Drawable;

import com.quavafen.stepaward.business.activity.BaseView;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * The social profile page as UserInfoPresenter sees it: the user and the drop medal.
 */
public interface MineView extends BaseView {

    void updateUserInfo(UserInfo userInfo);

    void initMadelDate(Drawable medal, String dropName, int total);
}
