/*
 * Callbacks the invite presenter uses to deliver the result of a code check, which is null on
 * failure, and the invite details.
 */
package com.quavafen.stepaward.module.invite;

import com.quavafen.stepaward.business.activity.BaseView;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

public interface InviteView extends BaseView {
    void verifyResult(LoginResultBean.CheckInviteResponse data);

    void getInviteInfoResult(InviteInfoBean data);
}
