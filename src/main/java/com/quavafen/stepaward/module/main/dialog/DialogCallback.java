package com.quavafen.stepaward.module.main.dialog;

/**
 * What the exit and gold-pig dialogs report when they close.
 */
public interface DialogCallback {

    /**
     * @param exitChosen true when the user chose to leave
     */
    void onResult(boolean exitChosen);

    /**
     * 领取奖励
     */
    default void onClaim() {
    }
}
