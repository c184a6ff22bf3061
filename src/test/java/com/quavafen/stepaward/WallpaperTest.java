/*
 * Checks the live wallpaper flow against a stub server that setUp starts and points the app's API
 * and web hosts at, and that tearDown stops, so every test has its own server. Routes and launches
 * are not followed automatically: each test takes the started intent from the application's shadow
 * and builds the activity from it with Robolectric. TestServer.await runs the main looper until a
 * condition holds, which is how server answers reach the app. The tests cover the guide's preview
 * request, the web page message leading to a paid award, the once-a-day award and the widget
 * guide.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.quavafen.stepaward.business.event.DynWallpaperSettingEvent;
import com.quavafen.stepaward.business.utils.SpUtils;
import com.quavafen.stepaward.business.web.CommonWebViewActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.wallpaper.DynWallpaperSettingAwardDialog;
import com.quavafen.stepaward.module.wallpaper.MyLwp;
import com.quavafen.stepaward.module.wallpaper.WallpaperSettingGuideDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import account.AccountDataManager;
import app.wallpaper.DynWallpaperSettings;
import widget.WidgetGuideRecord;
import widget.WidgetGuideHelper;
import server.StubServer;

/**
 * The wallpaper guide, the wallpaper award with its dialog, and the widget guide that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Replaced before each test; tests issue tokens on it and read back coins, settings and
     * request paths.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideRouteOpensTheLiveWallpaperPreview() {
        // ARouter is called without a context; the intent it starts is read back from the
        // application's shadow below rather than opened.
        ARouter.getInstance().build("/wallpaper/guide").navigation();
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperSettingGuideDialog.class.getName(), routed.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WallpaperSettingGuideDialog.class, routed).setup().get();
        assertTrue(TestViews.shownTexts(activity).contains("设置动态壁纸"));

        // "以后不再提醒" turns the reminder off
        activity.findViewById(R.id.checkBox).performClick();
        // The default true makes this read false only if the click actually stored false.
        assertFalse(SpUtils.getBoolean("wallpaper_guide_remind", true));

        activity.findViewById(R.id.button2).performClick();
        // The condition is already true, so the loop never runs and only the final idle flushes
        // what the click posted to the main looper.
        TestServer.await(() -> true);
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.intent.getAction());
        assertEquals(new ComponentName(app, MyLwp.class),
                preview.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // receiveResult below finds this request code from the same intent when it delivers the
        // result.
        assertEquals(999, preview.requestCode);

        // the wallpaper was not set: the page closes
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageMessageOpensTheGuideAndTheSetWallpaperPaysOnceAndShowsTheAward() throws Exception {
        // The issued token is saved as the app's login, so the app's calls count for this user and
        // server.coins(token) reads that user's balance.
        String token = server.issueToken("壁纸用户");
        AccountDataManager.saveToken(app, token);
        // Set before MainActivity starts so the value the app fetches is 800; the wait below ends
        // only once DynWallpaperSettings holds it.
        server.settings().put("wallpaperAwardCoin", 800);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> DynWallpaperSettings.getAwardCoin() == 800);
        // The page's URL is never fetched; the message below is posted through the page's bridge
        // as its script would.
        CommonWebViewActivity page = WebTest.openPage("壁纸", "http://127.0.0.1:1/h5");
        WebTest.postMessage(page, "showDynWallpaperSetting", null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperSettingGuideDialog.class.getName(), routed.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(WallpaperSettingGuideDialog.class, routed).setup().get();
        guide.findViewById(R.id.button2).performClick();
        TestServer.await(() -> true);
        ShadowActivity.IntentForResult preview = shadowOf(guide).getNextStartedActivityForResult();

        // the wallpaper was set: its service runs
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyLwp.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        shadowOf(guide).receiveResult(preview.intent, Activity.RESULT_OK, null);
        // peek leaves the intent queued, so the next line still takes it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity().getComponent() != null);
        Intent award = shadowOf(app).getNextStartedActivity();
        assertEquals(DynWallpaperSettingAwardDialog.class.getName(), award.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(DynWallpaperSettingAwardDialog.class, award).setup().get();
        assertTrue(TestViews.shownTexts(dialog).contains("800现金豆"));
        // 800 on the dialog and 800 on the server show the award was paid once with the fetched
        // amount.
        assertEquals(800, server.coins(token));
    }

    /**
     * Collects each DynWallpaperSettingEvent posted on the default EventBus while an instance is
     * registered.
     */
    public static class AwardEvents {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onAward(DynWallpaperSettingEvent event) {
            events.add(event);
        }
    }

    @Test
    public void awardPaysPostsItsEventAndShowsItsDialog() {
        String token = server.issueToken("壁纸用户");
        AccountDataManager.saveToken(app, token);
        DynWallpaperSettings.fetchWallpaperAb(app);
        // The server's default settings give an award of 500 coins, with this user counting as new
        // and in the coin award group.
        TestServer.await(() -> DynWallpaperSettings.getAwardCoin() == 500);
        assertTrue(DynWallpaperSettings.isCoinAwardAb());
        assertTrue(DynWallpaperSettings.isNewUser());

        AwardEvents awards = new AwardEvents();
        EventBus.getDefault().register(awards);
        List<String> messages = new ArrayList<>();
        SceneAdSdk.setWebPageMessageListener((type, json) -> messages.add(type + "=" + json));
        // The finally keeps the shared default EventBus from holding this subscriber into later
        // tests when an assertion fails.
        try {
            DynWallpaperSettings.requestAwardSetting(app);
            TestServer.await(() -> !awards.events.isEmpty());
            assertEquals(1, awards.events.size());
            assertEquals(500, server.coins(token));

            // paid once a day: a second award is refused and the page told so
            DynWallpaperSettings.requestAwardSetting(app);
            TestServer.await(() -> !messages.isEmpty());
            // A list with this single entry also shows that the first, paid award sent no message
            // through this listener.
            assertEquals("[AppDynWallpaperSetting=false]", messages.toString());
            assertEquals(500, server.coins(token));
        } finally {
            EventBus.getDefault().unregister(awards);
        }

        DynWallpaperSettingAwardDialog.showDynWallpaperSettingAwardDialog(app, 500);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The dialog is started from the application context, not an activity, so the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity dialog = Robolectric.buildActivity(DynWallpaperSettingAwardDialog.class, started).setup().get();
        // That text appears only after main-looper work runs, so it is awaited before the coin
        // text is checked.
        TestServer.await(() -> TestViews.shownTexts(dialog).contains("广告 653"));
        assertTrue(TestViews.shownTexts(dialog).contains("500现金豆"));
        dialog.findViewById(R.id.tv_confirm_btn).performClick();
        TestServer.await(() -> true);
        assertTrue(dialog.isFinishing());

        // one wallpaper set: the widget guide shows once today
        WidgetGuideHelper.requestWidgetGuide(app);
        // The first request shows the widget guide and records it for today.
        TestServer.await(() -> WidgetGuideRecord.getInstance().isShownToday());
        WidgetGuideHelper.requestWidgetGuide(app);
        // The second request still calls wallpaper/setNum on the server, counted here as two such
        // paths, but the shown count stays at one.
        TestServer.await(() -> server.requests().stream().filter(r -> r.endsWith("wallpaper/setNum")).count() == 2);
        assertEquals(1, WidgetGuideRecord.getInstance().getShownCount());
    }
}
