package com.quavafen.stepaward.business.activity;

/**
 * The view side of a presenter. The list callbacks do nothing unless a view needs them.
 */
public interface BaseView {

    default void showEmpty() {
    }

    default void showError() {
    }

    default void finishRefresh() {
    }

    default void finishLoadMore() {
    }
}
