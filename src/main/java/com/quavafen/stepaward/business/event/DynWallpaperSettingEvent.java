package com.quavafen.stepaward.business.event;

/**
 * Posted on the EventBus when the wallpaper award has been received.
 */
public class DynWallpaperSettingEvent {
}
