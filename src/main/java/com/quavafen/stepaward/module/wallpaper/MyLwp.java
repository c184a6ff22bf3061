package com.quavafen.stepaward.module.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The app's live wallpaper: a plain coloured surface.
 */
public class MyLwp extends WallpaperService {

    /**
     * Opens the system's live-wallpaper preview for this wallpaper; the result comes back to the
     * activity as request 999.
     */
    public static void setWallpaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, MyLwp.class));
        activity.startActivityForResult(intent, 999);
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.parseColor("#FF7A3B"));
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
