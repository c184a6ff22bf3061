/*
 * Robolectric tests of the app's permission flows, with a StubServer started before each test and
 * stopped after it. A test grants a permission from the host side and then cycles the activity
 * through pause and resume, so the screen checks the setting again. It grants by setting
 * ShadowSettings, writing a secure setting or granting permissions on the application's shadow.
 * Started activities come from the shadows of the application or of an activity; the helpers drain
 * that queue in start order and read the latest toast. What the app sent and paid is read back
 * through server.requests() and server.coins(token), polled with TestServer.await, and absence is
 * checked only after settle() has waited.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.quavafen.stepaward.business.web.CommonWebViewActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.networkDataUsage.TrafficRewardManager;
import com.quavafen.stepaward.module.networkDataUsage.ui.FloatWindowPermissionAwardDialogActivity;
import com.quavafen.stepaward.module.networkDataUsage.ui.FloatWindowPermissionGuideActivity;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.dialog.PermissionAccessDialog;
import com.test.rommatch.dialog.PermissionRetainDialog;
import com.test.rommatch.dialog.PermissionStrongDialog;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionKeys;
import com.test.rommatch.util.PermissionTipsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.notify.AutoPermissionNotifier;
import app.notify.TrafficStatsNotifier;
import app.permission.config.PermissionConfigLoader;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils;
import account.AccountDataManager;
import permission.PermissionManager;
import result.ConfigResult;
import server.StubServer;

/**
 * The permission guide over the settings pages, the permission list with its one-tap flow, the
 * permission dialogs, PermissionManager, HandlePermissionFragment, the float-window award, the
 * permission config and the traffic reward. The phone's settings pages are the device's part:
 * a test grants through the host (ShadowSettings, secure settings, granted permissions).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * Replaced in every setUp and stopped in tearDown; tests read the requests it received and a
     * token's coin balance from it.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Has the server issue a token for this nickname and stores it through AccountDataManager, so
     * the app's next requests run as that user. The token is returned so a test can later read
     * that user's balance with server.coins(token).
     */
    private String login() {
        String token = server.issueToken("小明");
        AccountDataManager.saveToken(app, token);
        return token;
    }

    private MainActivity launchMain() {
        // setup() takes the activity through create, start and resume; the idle after it runs the
        // work those callbacks posted to the main looper, so the caller gets a settled screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock; tasks
        // posted with a delay need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the server half a second to answer what was sent, for checks that nothing follows. */
    private static void settle() {
        // TestServer.await polls its condition, and this one only turns true once half a second of
        // wall time has passed. That gives replies to requests already sent time to arrive before
        // a test asserts that nothing came of them.
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /** The activities started since the last call, oldest first. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // Robolectric hands back the most recent start first, so inserting each at index 0
        // restores start order. The loop drains the queue, which is why a second call sees only
        // later starts and an empty queue gives an empty list.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(0, intent);
        }
        return intents;
    }

    private Intent lastStarted() {
        List<Intent> intents = started();
        // Also drains every earlier start; with nothing started the index is -1 and get throws
        // IndexOutOfBoundsException.
        return intents.get(intents.size() - 1);
    }

    /** The latest toast's text, also for toasts that bring their own view (blankj ToastUtils). */
    private static String latestToast() {
        // Idles first so a toast posted to the main looper has been shown before it is read.
        idle();
        View view = ShadowToast.getLatestToast().getView();
        // A toast with its own view has its text read from the android.R.id.message TextView
        // inside that view; a plain toast has no view and its text comes from ShadowToast.
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private static void grantNotificationAccess(Application app) {
        // enabled_notification_listeners lists the enabled listener components; writing the app's
        // own component makes notification access read as on. The call replaces the whole value
        // rather than adding to it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.NotificationService");
    }

    private static ArrayList<AutoPermission> overlayAndNotificationAccess() {
        // Ids 1 and 2 take their names from index id - 1, so the overlay entry comes first and
        // notification access second; the walk tests below depend on that order.
        ArrayList<AutoPermission> list = new ArrayList<>();
        String[] names = {"悬浮窗", "通知使用权"};
        for (int id = 1; id <= 2; id++) {
            AutoPermission permission = new AutoPermission(id);
            permission.setName(names[id - 1]);
            list.add(permission);
        }
        return list;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Idles first so fragment transactions committed by the last action have run. It returns
        // null when no fragment holds the tag, which the tests use to tell that a dialog was
        // dismissed.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void guideShowsTipAndAnimationAndATapFinishesIt() {
        // The guide is started for type 1 through the application, so its intent is taken from the
        // application's shadow and used to build the activity.
        PermissionGuideActivity.startPermissionGuideActivity(1, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();

        TextView tip = guide.findViewById(R.id.tips_tv1);
        assertEquals("找到【允许显示在其他应用上层或悬浮窗】并打开", tip.getText().toString());
        // Exactly one ForegroundColorSpan colours part of the tip text.
        assertEquals(1, ((Spanned) tip.getText()).getSpans(0, tip.length(), ForegroundColorSpan.class).length);
        // Moving the clock 1.6 s lets the finger animation run, so the finger has moved right of
        // where it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(guide.findViewById(R.id.guide_finger).getTranslationX() > 0);

        ((View) tip.getParent()).performClick();
        // A tap on the tip's parent view finishes the guide and repeats the tip as a toast.
        assertTrue(guide.isFinishing());
        assertEquals("找到【允许显示在其他应用上层或悬浮窗】并打开", latestToast());

        // Type 7 starts no activity, so the application's queue stays empty.
        PermissionGuideActivity.startPermissionGuideActivity(7, app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void oneTapRepairWalksTheRowsAndReturnsSuccess() {
        MainActivity main = launchMain();
        // With false the list waits for its repair button; the next test passes true and finds a
        // settings page started right after setup.
        PermissionListActivity.startPermissionListActivity(main, overlayAndNotificationAccess(), false);
        // The list is started for result from MainActivity, so it is recorded in that activity's
        // shadow and not in the application's plain starts.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class, intent).setup();
        PermissionListActivity list = controller.get();
        idle();
        RecyclerView rows = list.findViewById(R.id.permission_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(TestViews.shownTexts(list).containsAll(List.of("悬浮窗", "通知使用权")));

        // Granting overlay before the tap makes the walk skip the overlay row. The pause and
        // resume let the list read the settings again, as it does on coming back from a settings
        // page.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        list.findViewById(R.id.repair_btn).performClick();
        idle();
        // the overlay is on already: the walk opens the notification-access page with its guide
        List<Intent> pages = started();
        // The settings page and the guide drawn over it are the last two starts, in that order.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, pages.get(pages.size() - 2).getAction());
        assertEquals(PermissionGuideActivity.class.getName(), pages.get(pages.size() - 1).getComponent().getClassName());
        assertTrue(TestViews.shownTexts(list).contains("正在开启权限"));

        // Granting notification access and coming back ends the walk with every row on. The list
        // finishes with RESULT_OK and KEY_AUTO_START set to true.
        grantNotificationAccess(app);
        controller.pause().resume();
        idle();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra(PermissionKeys.KEY_AUTO_START, false));
    }

    @Test
    public void repairWithAPermissionLeftClosedShowsItAndBackReturnsFailure() {
        MainActivity main = launchMain();
        PermissionListActivity.startPermissionListActivity(main, overlayAndNotificationAccess(), true);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class, intent).setup();
        PermissionListActivity list = controller.get();
        idle();
        List<Intent> pages = started();
        // With true the walk starts by itself during setup and opens the overlay settings page for
        // the first row.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pages.get(pages.size() - 2).getAction());
        // Two returns with nothing granted end the walk unfinished: the list stays open and its
        // button again offers the one-tap start.
        controller.pause().resume();
        controller.pause().resume();
        idle();
        assertFalse(list.isFinishing());
        assertTrue(TestViews.shownTexts(list).contains("一键开启"));
        // rebuilt, as after a rotation, the list holds one set of its three pages
        list = controller.recreate().get();
        assertEquals(3, list.getSupportFragmentManager().getFragments().size());

        // Back still reports RESULT_OK, and the failure travels in KEY_AUTO_START. The extra is
        // read with a default of true, so only an explicit false passes.
        list.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertFalse(shadowOf(list).getResultIntent().getBooleanExtra(PermissionKeys.KEY_AUTO_START, true));
    }

    @Test
    public void dialogsDoTheirButtons() {
        MainActivity main = launchMain();
        // Holds the Boolean handed to the callback; it stays null until the callback runs.
        AtomicReference<Boolean> opened = new AtomicReference<>();
        PermissionTipsHelper tips = new PermissionTipsHelper();
        tips.show(main, 300, false, opened::set);
        DialogFragment tipsDialog = dialog(main, "PermissionTipsDialog");
        // The amount passed to show, 300, ends the content text.
        assertTrue(((TextView) tipsDialog.getView().findViewById(R.id.content_tv)).getText().toString().endsWith("可获得300现金豆"));
        tipsDialog.getView().findViewById(R.id.open).performClick();
        // assertFalse unboxes the value, so a null would throw here; the check shows the open
        // button called back, and with false.
        assertFalse(opened.get());
        tipsDialog.getView().findViewById(R.id.close_iv).performClick();
        // The close icon dismisses the dialog, so no fragment holds its tag any more.
        assertNull(dialog(main, "PermissionTipsDialog"));

        // The retain dialog takes a null listener, and its open button still starts the permission
        // list and dismisses the dialog.
        PermissionRetainDialog.show(main, null);
        dialog(main, "check_close_callshow").getView().findViewById(R.id.open).performClick();
        assertEquals(PermissionListActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertNull(dialog(main, "check_close_callshow"));

        // The strong dialog uses the same tag as the retain dialog, so the lookup finds it once
        // the retain dialog is gone.
        PermissionStrongDialog.show(main);
        dialog(main, "check_close_callshow").getView().findViewById(R.id.open).performClick();
        assertEquals(PermissionListActivity.class.getName(), lastStarted().getComponent().getClassName());

        List<String> actions = new ArrayList<>();
        PermissionAccessDialog.show(main, new PermissionAccessDialog.ActionListener() {
            @Override
            public void onClose() {
                actions.add("close");
            }

            @Override
            public void onStartPermission() {
                actions.add("start");
            }
        });
        // The start button's effects are checked after 600 ms of clock, so work it posts with a
        // delay has run. Only onStartPermission fires, not onClose.
        dialog(main, "check_close_callshow").getView().findViewById(R.id.start_permission_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(dialog(main, "check_close_callshow"));
        assertEquals(List.of("start"), actions);
    }

    @Test
    public void storageGrantedRequestsTheAwardAndTheTipsOpenTheFourItemList() {
        login();
        MainActivity main = launchMain();
        // Both storage permissions are granted beforehand, so the request passes without a system
        // prompt and goes on to ask the server for the award.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new PermissionManager(main).requestStoragePermission(main);
        // Waits until the tips dialog is up; by then the getAwardCoin request is in the server's
        // log.
        TestServer.await(() -> dialog(main, "PermissionTipsDialog") != null);
        assertTrue(server.requests().contains("POST scenead_core_service/api/protect/getAwardCoin"));
        View tipsView = dialog(main, "PermissionTipsDialog").getView();
        assertTrue(((TextView) tipsView.findViewById(R.id.content_tv)).getText().toString().endsWith("可获得300现金豆"));

        tipsView.findViewById(R.id.open).performClick();
        // The open button starts the permission list for result, with its items in the dataListKey
        // extra, four of them here.
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        ArrayList<AutoPermission> items = list.getParcelableArrayListExtra("dataListKey");
        assertEquals(4, items.size());
    }

    @Test
    public void storageDeniedAsksNoAward() {
        login();
        MainActivity main = launchMain();
        // With storage denied the request stops before any award call.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new PermissionManager(main).requestStoragePermission(main);
        // Half a second passes so that a late award request would have reached the log.
        settle();
        assertFalse(server.requests().contains("POST scenead_core_service/api/protect/getAwardCoin"));
        assertNull(dialog(main, "PermissionTipsDialog"));
    }

    @Test
    public void pageShowsThePermissionDialogAndHearsTheEndOfTheOneTapList() throws Exception {
        // main pages of earlier tests stay on the static bus and would each show a late tips dialog
        // on the page after it is stopped; this test starts with a bus of its own
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() builds a new bus with no
        // subscribers.
        defaultBus.set(null, null);
        login();
        launchMain();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // WebTest hands back the controller so the page's lifecycle can be driven by hand below.
        ActivityController<CommonWebViewActivity> pageController = WebTest.openPageController("权限", "http://127.0.0.1:1/h5");
        CommonWebViewActivity page = pageController.get();
        // A showAutoPermissionDialog message from the page opens the same tips dialog as the
        // storage request, after the award reply.
        WebTest.postMessage(page, "showAutoPermissionDialog", null);
        TestServer.await(() -> dialog(page, "PermissionTipsDialog") != null);
        View tipsView = dialog(page, "PermissionTipsDialog").getView();
        assertTrue(((TextView) tipsView.findViewById(R.id.content_tv)).getText().toString().endsWith("可获得300现金豆"));

        // autoPermissionDidMount is sent first, so the page is listening when the one-tap list
        // ends.
        WebTest.postMessage(page, "autoPermissionDidMount", null);
        new PermissionManager(page).startAutoPermission(page);
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        // the list covers the page, which is paused and stopped until the list closes
        pageController.pause();
        // The calls follow Android's order: the page pauses, the list is created and resumed, and
        // then the page stops. On back the list pauses, the page restarts and resumes, and then
        // the list stops and is destroyed.
        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class, request).setup();
        pageController.stop();
        controller.get().onBackPressed();
        idle();
        assertTrue(controller.get().isFinishing());
        controller.pause();
        pageController.restart().resume();
        controller.stop().destroy();
        // The page hears of the end through JavaScript: the last script it evaluated is the
        // finishAutoPermission message under AutoPermissionTag.
        assertEquals(WebTest.pageMessage("AutoPermissionTag", "finishAutoPermission"), WebTest.web(page).getLastEvaluatedJavascript());
        // Clears AutoPermissionNotifier's static state so later tests do not find this page still
        // registered.
        AutoPermissionNotifier.reset();
    }

    @Test
    public void rewardEventRequestsMissingPermissionsThenPaysAndOpensTheAwardDialog() {
        String token = login();
        MainActivity main = launchMain();
        // A 500-coin RewardEvent on the bus makes MainActivity open the permission list for result
        // while overlay and notification access are both off.
        EventBus.getDefault().post(new RewardEvent(500));
        idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), request.getComponent().getClassName());

        // the list walks the pages of the missing permissions; the user turns each on and comes back
        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class, request).setup();
        // Both grants are in place before the walk, so each pause and resume moves it one page on;
        // six rounds bound the loop if the list never finishes.
        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess(app);
        for (int page = 0; page < 6 && !controller.get().isFinishing(); page++) {
            controller.pause().resume();
            idle();
        }
        // Handing the list's result to MainActivity plays its onActivityResult, after which the
        // server pays the 500 coins.
        shadowOf(main).receiveResult(request, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
        TestServer.await(() -> server.coins(token) == 500);
        assertEquals(500, server.coins(token));
        // The award dialog is opened through ARouter; its log line for that path shows the
        // navigation was made, though no route for it is found here.
        TestServer.await(() -> ShadowLog.getLogsForTag("ARouter").stream()
                .anyMatch(log -> log.msg.equals("Route lost: /permission/Dialog/CoinAwardDialog")));
    }

    @Test
    public void permissionsStillMissingAfterTheRequestPayNothing() {
        login();
        MainActivity main = launchMain();
        EventBus.getDefault().post(new RewardEvent(500));
        idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled result with no data counts as a failed grant: a toast shows and no reward is
        // requested.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("授权失败", latestToast());
        assertFalse(server.requests().contains("POST tool-step-service/api/permission/requestReward"));
    }

    @Test
    public void floatWindowGrantedPaysTheAwardAndTheVideoDoublesIt() {
        String token = login();
        // Navigating the guide route with awardCoin 200 starts the guide through the application,
        // which then shows +200.
        ARouter.getInstance().build("/permission/floatWindowGuide").withInt("awardCoin", 200).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<FloatWindowPermissionGuideActivity> controller =
                Robolectric.buildActivity(FloatWindowPermissionGuideActivity.class, intent).setup();
        FloatWindowPermissionGuideActivity guide = controller.get();
        assertTrue(TestViews.shownTexts(guide).contains("+200现金豆"));

        guide.findViewById(R.id.tv_open).performClick();
        List<Intent> pages = started();
        // The open button starts the overlay settings page as the second-last start.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pages.get(pages.size() - 2).getAction());
        // With overlay granted, the resume makes the guide pay 200 coins, start the award dialog
        // and finish; await polls until it is finishing.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        TestServer.await(guide::isFinishing);
        Intent award = lastStarted();
        assertEquals(FloatWindowPermissionAwardDialogActivity.class.getName(), award.getComponent().getClassName());
        assertEquals(200, server.coins(token));

        FloatWindowPermissionAwardDialogActivity dialog =
                Robolectric.buildActivity(FloatWindowPermissionAwardDialogActivity.class, award).setup().get();
        idle();
        assertTrue(TestViews.shownTexts(dialog).contains("200"));
        // The double button doubles the award: the dialog shows 400 and the balance goes from 200
        // to 400.
        dialog.findViewById(R.id.tv_double_btn).performClick();
        TestServer.await(() -> TestViews.shownTexts(dialog).contains("翻倍成功"));
        assertTrue(TestViews.shownTexts(dialog).contains("400"));
        assertEquals(400, server.coins(token));
    }

    private Map<String, List<Integer>> loadConfig() {
        // The loader answers through a callback, so the result is caught in a reference and
        // polled. getValue gives the matched map, or null when no item matches.
        AtomicReference<ConfigResult<Map<String, List<Integer>>>> result = new AtomicReference<>();
        PermissionConfigLoader.loadConfigAsync(app, result::set);
        TestServer.await(() -> result.get() != null);
        return result.get().getValue();
    }

    private static void writeConfig(String featureItems) throws Exception {
        // try-with-resources closes the writer, so the whole JSON is on disk before the next load
        // reads the directory.
        try (FileWriter writer = new FileWriter(new File(AccessibilityUtils.getStorageDir(), "necessary_permission_config.json"))) {
            // Only feature_items vary. A matching item returns permissions [1,3] under the key
            // permission and allpermissions [1,3,100] under allpermission.
            writer.write("{\"match_items\":[{\"feature_items\":[" + featureItems
                    + "],\"permissions\":[1,3],\"allpermissions\":[1,3,100]}]}");
        }
    }

    @Test
    public void configGivesThePermissionsOfTheMatchingModelOrNone() throws Exception {
        // With read access to storage, the loader takes the file written into the storage
        // directory.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The contains rule lists this device's model after a comma, so it matches and both lists
        // come back.
        writeConfig("{\"key\":\"ro.product.model\",\"value\":\"Pixel 1," + Build.MODEL + "\",\"condition\":\"contains\"}");
        Map<String, List<Integer>> matched = loadConfig();
        assertEquals(List.of(1, 3), matched.get("permission"));
        assertEquals(List.of(1, 3, 100), matched.get("allpermission"));

        // An equals rule holding a model other than this device's matches nothing, and the load
        // answers null.
        writeConfig("{\"key\":\"ro.product.model\",\"value\":\"Pixel 1\",\"condition\":\"equals\"}");
        assertNull(loadConfig());
        // a value that is no number still answers, with none
        writeConfig("{\"key\":\"SDK_INT\",\"value\":\"x\",\"condition\":\"greater\"}");
        assertNull(loadConfig());

        // without storage access the bundled asset is read: its SDK rule matches here
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With read access denied, the bundled asset is read instead and gives [1, 2] under
        // permission.
        assertEquals(List.of(1, 2), loadConfig().get("permission"));
    }

    @Test
    public void trafficCoinsArePostedUntilTheLimitStopsThem() {
        String token = login();
        // The server's flowCoinLimit setting caps the traffic coins at 3.
        server.settings().put("flowCoinLimit", 3);
        List<String> pageMessages = new ArrayList<>();
        // Messages the app sends to web pages are recorded as type followed by JSON, so the limit
        // notice can be checked below.
        SceneAdSdk.setWebPageMessageListener((type, json) -> pageMessages.add(type + json));
        TrafficRewardManager manager = TrafficRewardManager.getInstance(app);
        // the traffic page says it has started, then the float window asks for the config
        TrafficStatsNotifier.setTrafficEnabled(true);
        // Enabling traffic and refreshing makes the manager fetch its config with queryFlowConfig;
        // settle lets the reply land before counting starts.
        manager.refresh();
        TestServer.await(() -> server.requests().contains("POST tool-step-service/api/flow/queryFlowConfig"));
        settle();

        // ShadowTrafficStats now reports 2 MiB received. A second of clock lets the manager's
        // periodic check see it, and the server pays 2 coins.
        ShadowTrafficStats.setTotalRxBytes(2 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> server.coins(token) == 2);
        assertEquals(2, server.coins(token));

        // Going to 7 MiB would pass the limit, so the balance stops at 3 and the page is told with
        // AppTrafficStatsReachLimit and isReach true.
        ShadowTrafficStats.setTotalRxBytes(7 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> server.coins(token) == 3);
        settle();
        assertTrue(pageMessages.contains("AppTrafficStatsReachLimit{\"isReach\":true}"));

        // Past the limit, 20 MiB and two more seconds bring no further post; addUserFlowCoin went
        // out twice in all, once for each earlier step.
        ShadowTrafficStats.setTotalRxBytes(20 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(3, server.coins(token));
        assertEquals(2, server.requests().stream().filter("POST tool-step-service/api/flow/addUserFlowCoin"::equals).count());
        // Releases the manager so it stops before the next test.
        manager.release();
    }

    @Test
    public void aRefusedWifiLocationIsNotAskedAgainOnTheNextReport() {
        // A connected Wi-Fi network is made active, so the network report asks for location
        // through blankj's UtilsTransActivity.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TrafficRewardManager.getInstance(app);
        // the traffic page starts: the network state is reported and the location prompt opens
        TrafficStatsNotifier.setTrafficEnabled(true);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertNotNull(prompt);
        UtilsTransActivity activity = Robolectric.buildActivity(UtilsTransActivity.class, prompt).setup().get();
        // the user refuses
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers every requested permission with a denial, fed back through
        // onRequestPermissionsResult as the system would.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle();
        // Drains whatever the refusal started, so the check below sees only starts from the second
        // report.
        started();

        // the next report goes out without asking again
        TrafficStatsNotifier.setTrafficEnabled(true);
        idle();
        // The refusal is kept: the second report starts nothing.
        assertEquals(List.of(), started());
    }
}
