/*
 * Callback that receives the zero-based position of a tapped action-bar button.
 */
package com.quavafen.stepaward.business.web.actionbarbutton.view;

public interface ActionBarButtonListener {

    void onButtonClick(int index);
}
