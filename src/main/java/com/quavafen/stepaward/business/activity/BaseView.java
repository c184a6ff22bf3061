package com.quavafen.stepaward.business.activity;

/**
 * The view side of a presenter.
 */
public interface BaseView {
}
