package com.quavafen.stepaward.business.event;

/**
 * Asks for the dynamic wallpaper setting; the flag tells whether it was asked from the app.
 */
public class DynWallpaperEvent {
    private final boolean fromApp;

    public DynWallpaperEvent(boolean fromApp) {
        this.fromApp = fromApp;
    }

    public boolean isFromApp() {
        return fromApp;
    }
}
