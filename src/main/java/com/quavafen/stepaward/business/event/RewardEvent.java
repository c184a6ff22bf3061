package com.quavafen.stepaward.business.event;

/**
 * Asks for the permission flow that pays coin when done.
 */
public class RewardEvent {
    public final int coin;

    public RewardEvent(int coin) {
        this.coin = coin;
    }
}
