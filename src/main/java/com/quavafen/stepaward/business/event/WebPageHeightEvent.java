package com.quavafen.stepaward.business.event;

/**
 * The height an embedded web page asks for.
 */
public class WebPageHeightEvent {
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
