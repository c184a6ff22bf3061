package com.quavafen.stepaward.business.net.bean.account;

/**
 * The user's account info from my/info.
 */
public class UserInfo {
    private boolean login;
    private int coin;
    private String nickName;
    private String avatarUrl;
    private int signCount;
    private boolean showInvitedCodeButton;
    private String popUpTitle;
    private String popUpContent;
    private String withdrawFailureContent;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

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

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isShowInvitedCodeButton() {
        return showInvitedCodeButton;
    }

    public void setShowInvitedCodeButton(boolean showInvitedCodeButton) {
        this.showInvitedCodeButton = showInvitedCodeButton;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

    public String getPopUpContent() {
        return popUpContent;
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
    }

    public String getWithdrawFailureContent() {
        return withdrawFailureContent;
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
    }
}
