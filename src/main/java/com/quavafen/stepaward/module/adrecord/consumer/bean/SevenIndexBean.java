package com.quavafen.stepaward.module.adrecord.consumer.bean;

/**
 * The seven-day activity index: whether its entrance shows.
 */
public class SevenIndexBean {
    private boolean showEntrance;

    public boolean isShowEntrance() {
        return showEntrance;
    }

    public void setShowEntrance(boolean showEntrance) {
        this.showEntrance = showEntrance;
    }
}
