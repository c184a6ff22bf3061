/*
 * Holds the user's own invite code and the total coins earned by inviting. A nested entry per
 * invited user carries their name, their avatar and the coins the inviter got for them.
 */
package com.quavafen.stepaward.business.net.bean.invite;

import java.util.List;

/**
 * The user's invite code, the coins earned by inviting and the invited users.
 */
public class InviteInfoBean {
    private String invitateCode;
    /**
     * The total from inviting. Nothing here checks that it equals the sum of the per-user coin
     * values.
     */
    private int invitateCoin;
    /**
     * Null rather than empty until set, so callers must handle both before iterating.
     */
    private List<InviteListBean> inviteList;

    public String getInvitateCode() {
        return invitateCode;
    }

    public void setInvitateCode(String invitateCode) {
        this.invitateCode = invitateCode;
    }

    public int getInvitateCoin() {
        return invitateCoin;
    }

    public void setInvitateCoin(int invitateCoin) {
        this.invitateCoin = invitateCoin;
    }

    public List<InviteListBean> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
    }

    /**
     * One invited user and the coins the inviter got for them.
     */
    public static class InviteListBean {
        private String nickName;
        private String avatarUrl;
        /**
         * Coins for this one invited user, 0 when absent.
         */
        private int coin;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
