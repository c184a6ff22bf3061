package com.quavafen.stepaward.module.mine.view;

import com.quavafen.stepaward.business.activity.BaseView;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * The 我的 page as MinePresenter sees it.
 */
public interface MineView extends BaseView {

    void updateUserInfo(UserInfo userInfo);

    void updateWithdrawConfig(WithdrawConfig config);

    void balanceNotEnough(String title, String subTitle);

    /**
     * @param money        the amount asked for
     * @param surplusMoney what is left of today's limit (0 when it is used up)
     * @param limitMoney   today's limit
     */
    void withdrawExceedLimit(float money, int surplusMoney, int limitMoney);

    void withdrawFail(String title, String subTitle);

    void commonNetworkFail(String msg);

    void showFloatJinDouView();
}
