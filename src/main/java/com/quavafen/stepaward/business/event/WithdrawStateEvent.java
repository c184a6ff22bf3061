package com.quavafen.stepaward.business.event;

import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * State of the guide-withdraw block on the 我的 page: 1 shown (with its config), 2 hidden or
 * unable to withdraw.
 */
public class WithdrawStateEvent {
    private final int state;
    private WithdrawConfig config;

    public WithdrawStateEvent(int state) {
        this.state = state;
    }

    public WithdrawStateEvent(int state, WithdrawConfig config) {
        this.state = state;
        this.config = config;
    }

    public int getState() {
        return state;
    }

    public WithdrawConfig getConfig() {
        return config;
    }
}
