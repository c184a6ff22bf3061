/*
 * Boots the app under Robolectric against a StubServer, either from the launcher intent or from
 * the activity an ARouter path starts. It lets queued main-thread work run for about two seconds,
 * then saves a PNG of the window and prints the texts on screen. The API and web hosts must point
 * at the server before the activity is built, and the server is stopped at the end.
 */
package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.test.EnvironmentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

/**
 * The start command (README): runs the app from its launcher intent, or opens the route given as
 * -Droute=..., against the replacement server; writes target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        EnvironmentConfig.setApiHost(context, server.baseUrl());
        EnvironmentConfig.setWebHost(context, server.baseUrl());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            // Navigation does not open the screen here. The shadow application records the intent
            // it started, and that intent takes the place of the launcher one.
            ARouter.getInstance().build(route).navigation();
            intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        }
        // The class comes from the intent's component; asSubclass throws a ClassCastException if
        // the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Twenty rounds of idling the main looper and sleeping 100 ms, about 2 s in all, give
        // responses from other threads time to post back and be run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getName() + " (target/start.png)");
        printVisibleTexts(root);
        server.stop();
    }

    /** The texts on screen: shown views whose bounds are inside the window. */
    private static void printVisibleTexts(View view) {
        // Depth-first walk in child order. A hidden or fully clipped view ends the walk for its
        // whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            System.out.println(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printVisibleTexts(group.getChildAt(i));
            }
        }
    }
}
