package com.quavafen.stepaward.business.ab.floatwindow;

/**
 * The float-window A/B value: whether the system float window replaces the in-page pendant.
 */
public class FloatWindowABBean {
    private boolean showFloatWindow;

    public boolean isShowFloatWindow() {
        return showFloatWindow;
    }

    public void setShowFloatWindow(boolean showFloatWindow) {
        this.showFloatWindow = showFloatWindow;
    }
}
