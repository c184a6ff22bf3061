/*
 * Holds the account answer from my/info as plain fields set through setters, plus one nested bean
 * per activity entrance on the 我的 page. Booleans start false, counts 0, and texts and the entrance
 * list null. A partial answer therefore reads as logged out, with no coins and no entrances.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * The user's account info from my/info.
 */
public class UserInfo {
    /**
     * Starts false and becomes true only when the answer sets it.
     */
    private boolean login;
    /**
     * Coin balance as an int, 0 until the answer sets it.
     */
    private int coin;
    private String nickName;
    private String avatarUrl;
    private int signCount;
    /**
     * Starts false, so the invite-code button stays hidden unless the answer turns it on.
     */
    private boolean showInvitedCodeButton;
    /**
     * This title and popUpContent form one popup's text. Each is null when the answer leaves it
     * out.
     */
    private String popUpTitle;
    private String popUpContent;
    /**
     * Text for a failed withdraw, null when absent.
     */
    private String withdrawFailureContent;
    /**
     * Null rather than empty when absent. Each entry pairs a title with the web page it opens.
     */
    private List<MyViewConfigBean> myViewConfigList;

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

    public List<MyViewConfigBean> getMyViewConfigList() {
        return myViewConfigList;
    }

    public void setMyViewConfigList(List<MyViewConfigBean> myViewConfigList) {
        this.myViewConfigList = myViewConfigList;
    }

    /**
     * One activity entrance on the 我的 page: its title and the web page it opens.
     */
    public static class MyViewConfigBean {
        private String title;
        /**
         * Null until set, so an entrance can arrive with a title but nowhere to go.
         */
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
