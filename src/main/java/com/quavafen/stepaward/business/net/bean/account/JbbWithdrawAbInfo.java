/*
 * Holds the server's guide-withdraw block, reached through WithdrawConfig.getJbbWithdrawAb and
 * carried by WithdrawStateEvent. Every field starts at its Java default until its setter runs.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * The guide-withdraw block: its A/B group, the coins earned (num) of the total needed, the money
 * it pays, its texts and the seconds until it can be withdrawn.
 */
public class JbbWithdrawAbInfo {
    private String group;
    /**
     * Progress is num measured against total: num 30 and total 100 means 30 of 100 coins. Nothing
     * here checks that num stays at or below total, or that total is above 0.
     */
    private int total;
    private int num;
    /**
     * Stored as a float, so an amount such as 0.3 is held only approximately.
     */
    private float money;
    private String content;
    private String buttonText;
    /**
     * Counted in seconds, not milliseconds, and 0 when the answer has none.
     */
    private long countDownSecs;
    /**
     * Set on its own: nothing here derives it from countDownSecs reaching 0.
     */
    private boolean canWithdraw;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public long getCountDownSecs() {
        return countDownSecs;
    }

    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }
}
