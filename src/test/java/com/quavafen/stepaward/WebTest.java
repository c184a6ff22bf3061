/*
 * Drives the common web page through its route, its WebView clients and the bridge object it
 * registers, and checks what the app does for each message type. postMessage plays the page script
 * by calling the bridge and then idling the main looper, so posted effects are applied before
 * assertions; the app's answers to the page are read as the last script the shadow WebView
 * evaluated, compared with pageMessage. Started activities are taken from the application's shadow
 * and built by hand. openPage and postMessage are also used by WallpaperTest, and only the logout
 * test here starts a stub server.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gmiles.drinkcounter.ui.MineInfoActivity;
import com.obraren.sceneadsdk.support.functions.WinningDialog.GeneralWinningDialog;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.web.CommonWebViewActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import account.AccountDataManager;
import app.analytics2.SensorsAnalytics;
import app.analytics2.SessionClock;
import app.bridge.WebViewLauncher;
import app.notify.AppChargingNotifier;
import server.StubServer;

/**
 * The common web page (/web/CommonWebViewPage) and the H5 bridge. Robolectric's WebView runs no
 * page: the tests play the page's script by calling the object it registers as window.app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the tasks queued on the main looper, where the tests expect the page's and the app's
     * posted work to land.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the last route or launch asked for, which must be the web page. */
    private static ActivityController<CommonWebViewActivity> startedPage() {
        // getNextStartedActivity takes the intent off the queue, so each started intent is seen by
        // one caller only.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        idle();
        return controller;
    }

    static ActivityController<CommonWebViewActivity> openPageController(String title, String url) {
        // The page reads its title from "title" and its URL from "html", as the title and
        // loaded-URL checks below show.
        ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", title).withString("html", url).navigation();
        return startedPage();
    }

    static CommonWebViewActivity openPage(String title, String url) {
        return openPageController(title, url).get();
    }

    static ShadowWebView web(CommonWebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.view_webview));
    }

    private static CommonWebViewActivity.PageBridge bridge(CommonWebViewActivity page) {
        // The object the page registered under JS_NAMESPACE, the window.app its script would call.
        return (CommonWebViewActivity.PageBridge) web(page).getJavascriptInterface(CommonWebViewActivity.JS_NAMESPACE);
    }

    /** The page's script: window.app.postMessage('{"type":..,"param":..}'). */
    static void postMessage(CommonWebViewActivity page, String type, JSONObject param) throws Exception {
        // org.json's put with a null value removes the key, so a null param leaves "param" out of
        // the message entirely.
        bridge(page).postMessage(new JSONObject().put("type", type).put("param", param).toString());
        idle();
    }

    /** The script the app ran in the page to hand it a message. */
    static String pageMessage(String type, String json) {
        // JSONArray quotes and escapes both strings, and dropping the brackets leaves them as the
        // call's arguments: AppMyInfo and {"height":170} give
        // window.onAppMessage("AppMyInfo","{\"height\":170}").
        String args = new JSONArray().put(type).put(json).toString();
        return "window.onAppMessage(" + args.substring(1, args.length() - 1) + ")";
    }

    @Test
    public void routeShowsTitleLoadsUrlWithProgressAndLoadingView() {
        // buildHuyiPath turns the service path into the full URL the page is expected to load
        // unchanged.
        String url = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=30&appid=1");
        CommonWebViewActivity page = openPage("提现规则", url);
        assertTrue(TestViews.shownTexts(page).contains("提现规则"));
        assertEquals(url, web(page).getLastLoadedUrl());

        ProgressBar progress = page.findViewById(R.id.progressbar_progress);
        // The clients are called directly as the WebView would, with null for the view.
        web(page).getWebChromeClient().onProgressChanged(null, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        // Progress 100 followed by onPageFinished hides both the bar and the loading layout.
        web(page).getWebChromeClient().onProgressChanged(null, 100);
        web(page).getWebViewClient().onPageFinished(null, url);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_common_loading).getVisibility());
    }

    @Test
    public void failedLoadShowsStatusViewWhoseRetryReloads() {
        CommonWebViewActivity page = openPage("帮助", "http://127.0.0.1:1/none");
        web(page).getWebViewClient().onReceivedError(null, -2, "net::ERR_CONNECTION_REFUSED", "http://127.0.0.1:1/none");
        // The error comes before the finish, as a failing load reports them.
        web(page).getWebViewClient().onPageFinished(null, "http://127.0.0.1:1/none");
        assertTrue(TestViews.shownTexts(page).contains("加载失败"));
        assertEquals(View.GONE, page.findViewById(R.id.view_webview).getVisibility());

        ViewGroup statusView = page.findViewById(R.id.multiple_status_view);
        // The fail view is taken as the status view's last child and its retry control as that
        // view's second child, so a layout change moves these.
        ViewGroup failView = (ViewGroup) statusView.getChildAt(statusView.getChildCount() - 1);
        failView.getChildAt(1).performClick();
        assertEquals(1, web(page).getReloadInvocations());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_webview).getVisibility());
        assertFalse(TestViews.shownTexts(page).contains("加载失败"));
    }

    @Test
    public void launcherOpensThePageWithItsTitle() {
        String path = "huyi_frontend_service/common?funid=54&appid=1&entry=";
        // The launcher goes through the same page; the URL it loads is buildHuyiPath of the path
        // given.
        WebViewLauncher.launchWebViewWithTitle(app(), path, false, "每日签到");
        CommonWebViewActivity page = startedPage().get();
        assertTrue(TestViews.shownTexts(page).contains("每日签到"));
        assertEquals(RequestParams.buildHuyiPath(path), web(page).getLastLoadedUrl());
    }

    @Test
    public void mainPageMessageSelectsTheTab() throws Exception {
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        postMessage(page, "MainPage", new JSONObject().put("tab", 2));
        Intent routed = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, routed).setup().get();
        idle();
        // The tab from the message's param reaches the routed MainActivity, which shows it
        // selected once set up and idled.
        assertEquals(2, ((MainTabView) main.findViewById(R.id.main_tablayout)).getSelectedTab());
    }

    @Test
    public void settingAndDialogMessagesHandTheirRoutesOn() throws Exception {
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        // Clearing the log leaves only this test's ARouter lines for the exact list below.
        ShadowLog.clear();
        postMessage(page, "SettingPage", null);
        postMessage(page, "coinRewardDialog", new JSONObject().put("config", "{}"));
        // without a version the page means the app's own dialog
        postMessage(page, "showNewUserVideoRewardDialog", new JSONObject().put("config", "{}"));
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("ARouter").forEach(item -> logs.add(item.msg));
        // Each of the three messages reaches ARouter with a path that has no destination here, so
        // ARouter logs a lost route; the list follows message order.
        assertEquals(List.of("Route lost: /main/SettingPage", "Route lost: /main/Dialog/CoinAwardDialog",
                "Route lost: /main/Dialog/NewUserVideoRewardDialog"), logs);

        // With a version, the SDK's GeneralWinningDialog opens and receives the config string
        // unchanged as "configString".
        postMessage(page, "showNewUserVideoRewardDialog", new JSONObject().put("version", 1).put("config", "{\"coin\":88}"));
        Intent dialog = shadowOf(app()).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("{\"coin\":88}", dialog.getStringExtra("configString"));
    }

    @Test
    public void getAppMyInfoAnswersThePageWithTheSavedInfo() throws Exception {
        CommonWebViewActivity page = openPage("我的", "http://127.0.0.1:1/h5");
        postMessage(page, "getAppMyInfo", null);
        // nothing written yet: no answer
        assertNull(web(page).getLastEvaluatedJavascript());

        postMessage(page, "jumpWriteInfo", null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MineInfoActivity.class.getName(), intent.getComponent().getClassName());
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class, intent).setup().get();
        // The form is found by position: content's first child, with the height and weight fields
        // at 1 and 2 and the save control at 3.
        LinearLayout form = (LinearLayout) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("170");
        ((EditText) form.getChildAt(2)).setText("60");
        form.getChildAt(3).performClick();
        assertTrue(info.isFinishing());

        postMessage(page, "getAppMyInfo", null);
        // Height and weight come back as JSON numbers, in a message of type AppMyInfo.
        assertEquals(pageMessage("AppMyInfo", "{\"height\":170,\"weight\":60}"), web(page).getLastEvaluatedJavascript());
    }

    /**
     * Filled only while this test instance is registered on the default EventBus, which the logout
     * test does around a single message.
     */
    private final List<AccountEvent> accountEvents = new ArrayList<>();

    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        accountEvents.add(event);
    }

    @Test
    public void wechatLogoutClearsTheTokenAndPostsLoggedOut() throws Exception {
        StubServer server = TestServer.start();
        try {
            AccountDataManager.saveToken(app(), server.issueToken("小明"));
            CommonWebViewActivity page = openPage("我的", "http://127.0.0.1:1/h5");
            EventBus.getDefault().register(this);
            // The registration spans only this message, so only events it causes are counted.
            postMessage(page, "wechatLogout", null);
            EventBus.getDefault().unregister(this);
            assertFalse(AccountDataManager.isLoggedIn(app()));
            // Logout leaves an empty token rather than none.
            assertEquals("", AccountDataManager.getToken(app()));
            assertEquals(1, accountEvents.size());
            assertEquals(4, accountEvents.get(0).getType());
        } finally {
            server.stop();
        }
    }

    @Test
    public void sensorsMessageTracksItsEvent() throws Exception {
        // Collection is switched on so that tracked events are recorded and can be read back.
        SensorsAnalytics.enableDataCollection(app());
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        postMessage(page, "SensorsAnalytics", new JSONObject().put("event", "h5_click")
                .put("properties", "{\"ck_module\":\"签到\"}"));
        List<JSONObject> events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        JSONObject last = events.get(events.size() - 1);
        assertEquals("h5_click", last.getString("event"));
        assertEquals("签到", last.getJSONObject("properties").getString("ck_module"));

        // the page's load time, 5 s after the app's start, is tracked in seconds since the start
        long loaded = SessionClock.getSessionStartMillis() + 5000;
        postMessage(page, "SensorsAnalyticsWithTime", new JSONObject().put("event", "h5_load")
                .put("properties", new JSONObject().put("time_event_load", loaded).toString()));
        events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        last = events.get(events.size() - 1);
        assertEquals("h5_load", last.getString("event"));
        assertEquals(5, last.getJSONObject("properties").getLong("time_event_load"));
    }

    @Test
    public void playMessageStartsTheAudioThePagePrepared() throws Exception {
        String url = "http://127.0.0.1:1/ding.mp3";
        // Registers the URL with the shadow player: 3000 ms long and ready with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created, so the count below shows play reused the player
        // prepared for the same URL.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        postMessage(page, "prepareAudioWithUrl", new JSONObject().put("url", url).put("autoRelease", false));
        postMessage(page, "playAudioWithUrl", new JSONObject().put("url", url));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void unknownMessageDoesNothing() throws Exception {
        SensorsAnalytics.enableDataCollection(app());
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        int tracked = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        ShadowLog.clear();
        // Checked four ways: no activity started, no ARouter log, no script run in the page and no
        // event tracked.
        postMessage(page, "noSuchCommand", new JSONObject().put("tab", 1));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("ARouter").isEmpty());
        assertNull(web(page).getLastEvaluatedJavascript());
        assertEquals(tracked, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
    }

    @Test
    public void aCoveredPageStillHearsNotifierMessagesAndHearsAgainWhenAPageShownOverItCloses() throws Exception {
        ActivityController<CommonWebViewActivity> controller = openPageController("充电", "http://127.0.0.1:1/h5");
        CommonWebViewActivity page = controller.get();
        // chargeWebDidMount makes this page a listener of AppChargingNotifier.
        postMessage(page, "chargeWebDidMount", null);
        // Stopped, as when another screen covers it; it still hears the notifier.
        controller.pause().stop();
        AppChargingNotifier.notifyCoinTotal(12.9f);
        // 12.9 arrives as allCoin 12, the fraction dropped rather than rounded to 13.
        assertEquals(pageMessage("AppChargingGetAllCoin", "{\"allCoin\":12}"), web(page).getLastEvaluatedJavascript());

        // a second page shown over it hears from then on; when it closes, the first page is shown again and hears
        ActivityController<CommonWebViewActivity> second = openPageController("活动", "http://127.0.0.1:1/h5");
        AppChargingNotifier.notifyCoinTotal(20f);
        // The second page hears without having sent chargeWebDidMount.
        assertEquals(pageMessage("AppChargingGetAllCoin", "{\"allCoin\":20}"), web(second.get()).getLastEvaluatedJavascript());
        // These steps follow Android's order when a top activity closes: it pauses, the one below
        // restarts and resumes, then the top one stops and is destroyed.
        second.pause();
        controller.restart().resume();
        second.stop().destroy();
        AppChargingNotifier.notifyCoinTotal(30f);
        assertEquals(pageMessage("AppChargingGetAllCoin", "{\"allCoin\":30}"), web(page).getLastEvaluatedJavascript());
        // Clears the notifier's state so it does not carry into later tests.
        AppChargingNotifier.reset();
    }

    /**
     * One action-bar button as the page sends it: type 1, its label in src and the script to run
     * in javascript.
     */
    private static JSONObject button(String label, String script) throws Exception {
        return new JSONObject().put("type", 1).put("src", label).put("javascript", script);
    }

    @Test
    public void actionBarButtonsShowAndATapRunsItsScript() throws Exception {
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        JSONArray buttons = new JSONArray().put(button("规则", "showRule()")).put(button("分享", "share()").put("redPoint", true));
        // Called directly on the bridge, as the page script would call
        // window.app.setActionBarButtons.
        bridge(page).setActionBarButtons(new JSONObject().put("buttons", buttons).toString());
        idle();

        ViewGroup menu = page.findViewById(R.id.action_bar_menu_container);
        assertEquals(2, menu.getChildCount());
        assertTrue(TestViews.shownTexts(page).containsAll(List.of("规则", "分享")));
        // The button sent with redPoint true shows its dot.
        assertEquals(View.VISIBLE, menu.getChildAt(1).findViewById(R.id.redpoint).getVisibility());
        menu.getChildAt(1).performClick();
        // A tap loads the button's script as a javascript: URL and hides the dot with INVISIBLE,
        // which keeps its space.
        assertEquals("javascript:share()", web(page).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, menu.getChildAt(1).findViewById(R.id.redpoint).getVisibility());
    }

    @Test
    public void moreButtonPopupRunsTheScriptOfTheCurrentList() throws Exception {
        CommonWebViewActivity page = openPage("活动", "http://127.0.0.1:1/h5");
        JSONArray first = new JSONArray().put(button("规则", "showRule()")).put(button("分享", "share()"));
        // moreType true collapses the buttons into a single more button.
        bridge(page).setActionBarButtons(new JSONObject().put("moreType", true).put("buttons", first).toString());
        // the page sends a new list: the popup must run its scripts
        JSONArray second = new JSONArray().put(button("刷新", "refresh()")).put(button("反馈", "feedback()"));
        bridge(page).setActionBarButtons(new JSONObject().put("moreType", true).put("buttons", second).toString());
        idle();

        ViewGroup menu = page.findViewById(R.id.action_bar_menu_container);
        // A single child after both lists shows the second call replaced the first rather than
        // adding to it.
        assertEquals(1, menu.getChildCount());
        menu.getChildAt(0).performClick();
        // getLatestPopupWindow returns the popup most recently shown in the app.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = (ViewGroup) popup.getContentView();
        assertEquals(2, rows.getChildCount());
        // the row labelled 反馈 runs 反馈's script
        View feedbackRow = rows.getChildAt(1);
        assertEquals("反馈", ((TextView) feedbackRow.findViewById(R.id.text)).getText().toString());
        feedbackRow.performClick();
        // Tapping a row runs its script and dismisses the popup.
        assertEquals("javascript:feedback()", web(page).getLastLoadedUrl());
        assertFalse(popup.isShowing());
    }
}
