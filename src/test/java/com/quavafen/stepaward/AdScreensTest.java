/*
 * Robolectric tests that drive the ad screens against a stub server: the launch ad opened by a
 * pull-back protocol, the exit and gold-pig dialogs, the wrapper tabs, the reward feed, reward
 * video and splash views, the idiom page, and the A/B values behind them. setUp starts the server
 * and turns the exit-dialog A/B flag off before each test, and tearDown stops it. Timers run by
 * advancing Robolectric's main-looper clock, so countdowns need no real waiting. Callbacks append
 * their names to events, so tests can check which ran and in what order.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.abcde.something.XmossSdk;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed.RewardFeedAdActivity;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed.RewardFeedAdManager;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_video.RewardVideoAdActivity;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_video.RewardVideoAdManager;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.splash.SplashView;
import com.quavafen.stepaward.business.utils.LaunchAdHelper;
import com.quavafen.stepaward.module.fakePage.IdiomActivity;
import com.quavafen.stepaward.module.lauch.LaunchAdActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.dialog.DialogCallback;
import com.quavafen.stepaward.module.main.dialog.GoldPigAwardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import abtest.AbTestManager;
import nativead.AdCallbacks;
import server.StubServer;
import splashad.SplashAd;

/**
 * The ad-driven screens: launch ad, exit and gold-pig dialogs, wrapper tabs, the ad SDK's own-ad
 * screens and the idiom page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    private static final String PAGE = "http://127.0.0.1/activity.html";
    /**
     * A webview jump whose htmlUrl is PAGE; webPageOpened looks for PAGE again in the started
     * intent's "html" extra.
     */
    private static final String PROTOCOL = "{\"type\":\"webview\",\"param\":{\"title\":\"活动\",\"htmlUrl\":\"" + PAGE + "\"}}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback names in arrival order; JUnit builds a new instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        // Tests change the server's answers through server.settings() before the code under test
        // asks for them.
        server = TestServer.start();
        // AbTestManager is one shared instance, so a flag set true by an earlier test could
        // otherwise reach the next one; exitDialogWithoutAbOpensMainPageAndLeavesOnCancel expects
        // it off.
        AbTestManager.getInstance().setExitDialogAb(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle(int seconds) {
        // idleFor moves the paused looper's clock forward and runs every task due in that span,
        // e.g. idle(3) lets a 3-second countdown reach 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The match is a case-insensitive substring, so "跳过" finds a view showing "跳过 3"; get(0)
        // throws and fails the test when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** ButterKnife takes the next click only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        // idle runs only tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The protocol's web page opened: its start, or, while the web page is not in the build, its lost route. */
    private boolean webPageOpened() {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            return PAGE.equals(next.getStringExtra("html"));
        }
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/web/CommonWebViewPage"));
    }

    /**
     * An own-ad plan with the texts the ad screens are expected to show; skipTime sets the
     * countdown, e.g. plan(3) makes the reward feed show "3s".
     */
    private static AdPlanDto plan(int skipTime) {
        MaterialDto material = new MaterialDto();
        material.setImage("");
        material.setLabel("步数翻倍卡");
        material.setDetail("看完领取双倍现金豆");
        material.setButton("立即领取");
        AdPlanDto plan = new AdPlanDto();
        plan.setMaterialDto(material);
        plan.setSkipTime(skipTime);
        return plan;
    }

    private MainActivity launchMain() {
        // setup takes the activity through create, start and resume; the idle then runs the work
        // they posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pullBackShowsLaunchAdThenHandsProtocolOn() throws Exception {
        // autoStartHandler is a private static field, so it is read by reflection with get(null)
        // and called as the SDK would on a pull-back.
        Field handler = XmossSdk.class.getDeclaredField("autoStartHandler");
        handler.setAccessible(true);
        ((XmossSdk.AutoStartHandler) handler.get(null)).onAutoStart(PROTOCOL);
        // The pull-back must first start LaunchAdActivity, and that same intent, carrying the
        // protocol, is fed to the built activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(android.R.id.content) instanceof ViewGroup);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof SplashView);
        // The countdown starts at 3 and reaches 0 after 3 seconds, but the screen stays open and
        // starts nothing until one more second passes.
        assertTrue(TestViews.shownTexts(activity).contains("跳过 3"));
        idle(3);
        assertTrue(TestViews.shownTexts(activity).contains("跳过 0"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());

        idle(1);
        // After 4 seconds in all, the ad closes and hands the protocol on to its web page.
        assertTrue(activity.isFinishing());
        assertTrue(webPageOpened());
    }

    @Test
    public void launchAdWithoutProtocolJustClosesOnSkip() {
        // With no protocol, skipping closes the ad at once; taking the launch intent here empties
        // the queue, so the null after 5 more seconds shows no follow-up screen started.
        LaunchAdHelper.showLaunchAd();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        withText(activity.getWindow().getDecorView(), "跳过").performClick();
        assertTrue(activity.isFinishing());
        idle(5);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitDialogShowsTheAbConfigAndOpensItsPage() {
        // happyStepAb false is the value that turns the exit-dialog A/B on, as the await below
        // shows; retainActivitiesConfig supplies the dialog's title, content, icon and jump.
        server.settings().put("happyStepAb", false);
        server.settings().put("retainActivitiesConfig", List.of(Map.of("imgUrl", server.baseUrl() + "head.png",
                "jumpTitle", "走路领红包", "jumpContent", "再走500步就能领", "jumpUrl", PROTOCOL)));
        MainActivity activity = launchMain();
        // The A/B request answers asynchronously, so the test polls until the flag lands before
        // pressing back.
        TestServer.await(() -> AbTestManager.getInstance().isExitDialogAb());

        activity.onBackPressed();
        // The dialog is taken before idling; the idle then lets its views and ad load.
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("走路领红包", text(dialog, R.id.tv_title));
        assertEquals("再走500步就能领", text(dialog, R.id.tv_content));
        // A Glide target tag on the icon shows an image load was started for imgUrl.
        assertNotNull(dialog.findViewById(R.id.iv_head_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals("广告 55", ((TextView) ((ViewGroup) dialog.findViewById(R.id.ad_container)).getChildAt(0)).getText());
        // The close button stays hidden for the first 3 seconds.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_close).getVisibility());
        idle(3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_close).getVisibility());

        // Receiving dismisses only the dialog, keeps MainActivity running and opens the protocol's
        // page.
        click(dialog.findViewById(R.id.btn_receive));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(webPageOpened());
    }

    @Test
    public void exitDialogWithoutAbOpensMainPageAndLeavesOnCancel() {
        // With the A/B off the dialog asks to confirm, and its receive button routes to
        // MainActivity's tab 0 instead of leaving.
        MainActivity activity = launchMain();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.btn_receive));
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(0, routed.getIntExtra("tabId", -1));
        assertFalse(activity.isFinishing());

        // A second back press builds a new dialog; cancelling that one is what finishes the
        // activity.
        activity.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goldPigDialogReportsClaimAndGiveUp() {
        MainActivity activity = launchMain();
        // One callback serves both dialogs: claiming reports onClaim before onResult(false), while
        // giving up reports only onResult(false).
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onResult(boolean exitChosen) {
                events.add("result " + exitChosen);
            }

            @Override
            public void onClaim() {
                events.add("claim");
            }
        };
        GoldPigAwardDialog claimed = new GoldPigAwardDialog(activity);
        claimed.setCallback(callback);
        claimed.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告 55", ((TextView) ((ViewGroup) claimed.findViewById(R.id.fl_ad_container)).getChildAt(0)).getText());
        click(claimed.findViewById(R.id.tv_gold_pig_reward_btn));
        assertEquals(List.of("claim", "result false"), events);

        // Cleared so the second dialog's entries are checked alone.
        events.clear();
        GoldPigAwardDialog givenUp = new GoldPigAwardDialog(activity);
        givenUp.setCallback(callback);
        givenUp.show();
        click(givenUp.findViewById(R.id.tv_gold_pig_cancel_btn));
        assertFalse(givenUp.isShowing());
        assertEquals(List.of("result false"), events);
    }

    @Test
    public void wrapperTabsShowTheirContent() {
        MainActivity activity = launchMain();
        // toString().contains finds the text inside a longer string, unlike List.contains, which
        // needs an exact entry.
        assertTrue(TestViews.shownTexts(activity).toString().contains("今日喝水"));
        ((ViewPager) activity.findViewById(R.id.main_fragment_container)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.shownTexts(activity).contains("广告 795"));
    }

    @Test
    public void rewardFeedRunsItsCountdownBeforeItCanClose() {
        // plan(3) gives a 3-second countdown, during which close stays hidden and back is ignored.
        RewardFeedAdManager.getInstance().show(app, plan(3), new AdCallbacks.RewardFeedCallback() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        Activity activity = Robolectric.buildActivity(RewardFeedAdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> texts = TestViews.shownTexts(activity);
        assertTrue(texts.containsAll(List.of("步数翻倍卡", "看完领取双倍现金豆", "立即领取", "3s")));
        assertEquals(View.GONE, activity.findViewById(R.id.close_btn).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // After the countdown its label hides and close finishes the screen; nothing was clicked,
        // so events hold only showed and closed.
        idle(3);
        assertEquals(View.GONE, activity.findViewById(R.id.countdown_tv).getVisibility());
        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("showed", "closed"), events);
    }

    @Test
    public void ownAdScreenWithoutPlanClosesAndReportsIt() {
        // The intent from show is discarded and the activity built without it, so it has no plan;
        // it finishes at once and still reports closed.
        RewardVideoAdManager.getInstance().show(app, plan(0), () -> events.add("closed"));
        shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RewardVideoAdActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void rewardVideoIgnoresBackAndReportsClose() {
        // With the plan's intent the video screen shows its texts, ignores back, and only its "关闭"
        // button closes it, reporting closed once.
        RewardVideoAdManager.getInstance().show(app, plan(0), () -> events.add("closed"));
        Activity activity = Robolectric.buildActivity(RewardVideoAdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestViews.shownTexts(activity).contains("步数翻倍卡"));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        withText(activity.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void splashViewReportsTimeOverEvenForANegativeSkipTime() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // skipTime -1 still counts down from 3, as the "跳过 3" check shows.
        SplashView splash = new SplashView(host);
        splash.setData(plan(-1));
        splash.setSplashAdEventListener(new SplashAd.SplashAdEventListener() {
            @Override
            public void onTimeOver() {
                events.add("timeOver");
            }

            @Override
            public void onSkipped() {
                events.add("skipped");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        host.setContentView(splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.shownTexts(host).contains("跳过 3"));
        // Clicking the view itself reports clicked but not skipped; after 4 seconds the countdown
        // reports timeOver, and no closed follows.
        splash.performClick();
        idle(4);
        assertEquals(List.of("showed", "clicked", "timeOver"), events);
    }

    @Test
    public void idiomActivityShowsItsPage() {
        Activity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        assertTrue(TestViews.shownTexts(activity).contains("成语"));
    }

    @Test
    public void abValuesReachTheirGettersBeforeTheCallbacks() {
        // Each callback reads its getter at once, so "3000" in its entry proves the value was
        // stored before the callback ran.
        server.settings().put("pandaStepAb", false);
        server.settings().put("openScreenTime", 3000);
        AbTestManager.getInstance().requestOpenScreenAb(app, on -> events.add("openScreen " + on + " " + AbTestManager.getInstance().getOpenScreenTime()));
        server.settings().put("happyStepAb", false);
        AbTestManager.getInstance().requestExitDialogAb(app, on -> events.add("exit " + on + " "
                + AbTestManager.getInstance().getRetainActivitiesConfig().getJumpTitle()));
        // The two requests may answer in either order, hence containsAll; "再走一会儿" comes from the
        // server's own retain config, since this test sets none.
        TestServer.await(() -> events.size() == 2);
        assertTrue(events.containsAll(List.of("openScreen true 3000", "exit true 再走一会儿")));
        // with no retain-activities entry the callback still runs, and there is no config
        server.settings().put("retainActivitiesConfig", List.of());
        AbTestManager.getInstance().requestExitDialogAb(app, on -> events.add("exit " + on + " "
                + AbTestManager.getInstance().getRetainActivitiesConfig()));
        // The third entry shows the A/B still on while getRetainActivitiesConfig returns null.
        TestServer.await(() -> events.size() == 3);
        assertEquals("exit true null", events.get(2));
    }
}
