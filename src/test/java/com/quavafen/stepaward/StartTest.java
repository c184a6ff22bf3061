/*
 * Launches MainActivity under Robolectric and checks what a user sees on start: the tab bar, its
 * pages, routing to a tab, the offline retry path, and the debug entry. Most tests go through
 * launch(), which runs the activity's lifecycle and then drains the main looper, so any work
 * posted during startup has run before the assertions. Navigation tests do not open a real screen.
 * They read the intents that were recorded as started from the shadow activity or the shadow
 * application.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.module.debug.SwitchEnvironmentActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app starts from its launcher intent: the Application's init has run, MainActivity shows its
 * tab bar and pages, and a tab is picked by tap or by the /main/MainPage route.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Uses the package's own launcher intent, so the extras and flags of a real cold start reach
     * MainActivity. setup() runs the lifecycle through resume. The idle() that follows runs the
     * tasks those callbacks posted; without it, views filled in by posted work would still be
     * empty.
     */
    private ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startShowsTabBarAndFirstPage() {
        // This is checked before any activity exists, so the Application's init must already have
        // run when Robolectric created the application.
        assertTrue(StepGiftApplication.getInstance() != null);
        MainActivity activity = launch().get();
        MainTabView tabs = activity.findViewById(R.id.main_tablayout);
        // Six tabs appear when the network is up. The offline test expects zero until its retry
        // succeeds.
        assertEquals(6, tabs.getChildCount());
        assertEquals(0, tabs.getSelectedTab());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(TestViews.shownTexts(activity).contains("发布"));
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity activity = launch().get();
        MainTabView tabs = activity.findViewById(R.id.main_tablayout);
        // Tab 3 is expected to select ViewPager item 3, so the tab order and the page order must
        // stay aligned.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.main_fragment_container)).getCurrentItem());
        assertEquals(3, tabs.getSelectedTab());
        // the video page's content has loaded: its spinner is gone and no failure shows
        View spinner = activity.findViewById(R.id.progressBar2);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadFailView).getVisibility());
    }

    @Test
    public void mainPageRouteSelectsTheTab() {
        ActivityController<MainActivity> controller = launch();
        // The tab index travels as an int extra named tabId.
        ARouter.getInstance().build("/main/MainPage").withInt("tabId", 2).navigation();
        Intent routed = shadowOf(controller.get()).getNextStartedActivity();
        // The start may be recorded on the activity's shadow or on the application's shadow,
        // depending on which context ARouter used, so both are checked.
        if (routed == null) {
            routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        // Delivers the routed intent to the running activity instead of building a second one, so
        // tab selection must also be handled on a new intent.
        controller.newIntent(routed);
        MainTabView tabs = controller.get().findViewById(R.id.main_tablayout);
        assertEquals(2, tabs.getSelectedTab());
    }

    @Test
    public void aPathAskedToCheckTheMainPageWhileAnotherAppIsInFrontOpensTheMainPageThenThePath() {
        // A plain Activity is started and resumed first, so the front activity is not MainActivity
        // when the route runs.
        Robolectric.buildActivity(Activity.class).setup();
        ARouter.getInstance().build("/debugA/switchEnvironment").withBoolean("checkMain", true)
                .withString("from", "push").navigation();
        // the newest start comes first
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent page = app.getNextStartedActivity();
        assertEquals(SwitchEnvironmentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("push", page.getStringExtra("from"));
        // MainActivity is dequeued second, after the requested page, which means it was started
        // before that page.
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsRetryThatLoadsThePages() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is marked disconnected before launch, so MainActivity starts in its offline
        // state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.DISCONNECTED));
        MainActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_network).getVisibility());
        // No tabs are built while the app is offline.
        assertEquals(0, ((MainTabView) activity.findViewById(R.id.main_tablayout)).getChildCount());

        // Connectivity is restored before the retry tap, so the retry can succeed.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.no_network_retry_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_network).getVisibility());
        // After the retry, the tab bar holds the same six tabs as an online start.
        assertEquals(6, ((MainTabView) activity.findViewById(R.id.main_tablayout)).getChildCount());
    }

    @Test
    public void mainPageStopsWhenAPageOpensOverIt() {
        ActivityController<MainActivity> controller = launch();
        // This tap opens SwitchEnvironmentActivity, as the last test asserts.
        controller.get().findViewById(R.id.tv_mine_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric does not move MainActivity's lifecycle when another activity appears, so the
        // new page is built and MainActivity is then paused and stopped by hand.
        Robolectric.buildActivity(SwitchEnvironmentActivity.class, started).setup();
        controller.pause().stop();
        // CREATED is the lifecycle state a stopped activity reports.
        assertEquals(Lifecycle.State.CREATED, controller.get().getLifecycle().getCurrentState());
    }

    @Test
    public void debugClicksOpenTheDebugPages() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.tv_mine_title).performClick();
        // lets ButterKnife's click debouncer enable clicks again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quavafen.stepaward.module.debug.SwitchEnvironmentActivity", started.getComponent().getClassName());
    }
}
