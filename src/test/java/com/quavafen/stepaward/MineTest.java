/*
 * Drives the profile pages and the withdraw and invite flows through Robolectric activities and
 * fragments against a StubServer. The tests check shown texts, dialogs, recorded navigation
 * intents, server-side coin balances and EventBus events. Each test starts logged out with no
 * cached user info, and setUp registers plain activities under some ARouter paths so that
 * navigating there leaves an intent the test can read. Helpers log in by issuing a server token
 * and saving it, open the 我的 tab and wait for it to load, and click or idle the main looper so
 * posted work has run before an assertion.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obraren.sociallib.fragment.DropMineFragment;
import com.obraren.sociallib.fragment.TaurusMineFragment;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbManager;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.event.TaskEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;
import com.quavafen.stepaward.module.invite.InviteActivity;
import com.quavafen.stepaward.module.invite.InviteCodeDialog;
import com.quavafen.stepaward.module.invite.InviteCodeHelper;
import com.quavafen.stepaward.module.invite.InviteListAdapter;
import com.quavafen.stepaward.module.invite.InvitePresenter;
import com.quavafen.stepaward.module.invite.InviteView;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.mine.MineFragment;
import com.quavafen.stepaward.module.mine.PandaRunMineFragment;
import com.youbale.stepcounter.utils.DropUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.AccountDataManager;
import app.coin.dialog.CoinChangeDialog;
import app.dialog.withdraw.WithdrawComplaintDialog;
import app.mine.presenter.MinePresenter;
import server.StubServer;

/**
 * The 我的 tab (MineFragment with MinePresenter), the other profile versions and the invite page,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * TaskEvent and AccountEvent posts, collected in arrival order by the subscribers below; tests
     * read the first entry.
     */
    private final List<Object> events = new ArrayList<>();
    private StubServer server;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server = TestServer.start();
        // An empty token and null user info make every test start logged out; tests that need an
        // account call login.
        AccountDataManager.saveToken(app, "");
        AccountDataManager.setUserInfo(null);
        // screens outside this part: navigation to them starts a recorded intent instead of being lost
        Field field = ARouter.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Class<?>> routes = (Map<String, Class<?>>) field.get(ARouter.getInstance());
        routes.put("/account/login", LoginPage.class);
        routes.put("/withdraw/success", WithdrawSuccessPage.class);
        // putIfAbsent keeps any class already registered for the web page and only falls back to a
        // bare Activity.
        routes.putIfAbsent("/web/CommonWebViewPage", Activity.class);
        // Registered once the routes are in place. tearDown unregisters it, since the default bus
        // would otherwise keep this instance across tests.
        EventBus.getDefault().register(this);
    }

    /**
     * Empty screen; its class name in a recorded intent marks a navigation to login.
     */
    public static class LoginPage extends Activity {
    }

    /**
     * Empty screen; its recorded intent carries the amount, orderNo and time extras that the
     * success test reads.
     */
    public static class WithdrawSuccessPage extends Activity {
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(TaskEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(AccountEvent event) {
        events.add(event);
    }

    /**
     * Coins are added on the server before the token is saved, so the first page load already sees
     * the balance. The token is returned for later server queries.
     */
    private String login(String name, long coins) {
        String token = server.issueToken(name);
        server.addCoins(token, coins);
        AccountDataManager.saveToken(app, token);
        return token;
    }

    /**
     * Opens MainActivity on the 我的 tab. If several MineFragment instances are attached, the last
     * one in the list is kept.
     */
    private MineFragment openMine() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("tabName", "我的");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MineFragment mine = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        ViewGroup rows = mine.getView().findViewById(R.id.ll_withdraw_content);
        // Returns only once the withdraw rows are built and my/info has been cached, so callers
        // start from a loaded page.
        TestServer.await(() -> rows.getChildCount() > 0 && AccountDataManager.getUserInfo() != null);
        return mine;
    }

    private <T extends Fragment> T show(T fragment) {
        // Hosts the fragment in a plain activity. commitNow runs the transaction at once, so
        // getView is ready when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Gives an empty string when the id is missing or is not a TextView, so a wrong view fails
        // the equality check instead of throwing.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private Intent nextRoute() {
        // Idles first so a navigation posted by a click has run. getNextStartedActivity removes
        // the intent it returns and gives null when none was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Dialog latestDialog() {
        // The latest dialog is the last one created, even after it was dismissed, which is why
        // tests also check isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineShowsCoinsMoneyAndGuideAndARiseOpensTheCoinDialog() {
        String token = login("小明", 12345);
        MineFragment mine = openMine();
        View page = mine.getView();
        TestServer.await(() -> text(page, R.id.tv_coin).equals("12345"));
        // 12345 coins show as 1.23 yuan and 3000 as 0.30, the rate of 10000 coins to one yuan that
        // these assertions expect.
        assertEquals("约1.23元", text(page, R.id.tv_transfer_money));
        assertEquals("赚3000金豆可以提现0.30元", text(page, R.id.tv_guide_withdraw_content));
        // The progress reads 3000/3000 even though the balance is far above the goal.
        assertEquals("(已赚3000/3000)", text(page, R.id.tv_guide_withdraw_progress_content));
        // the first load is the baseline, not a gain
        assertFalse(latestDialog() instanceof CoinChangeDialog);

        server.addCoins(token, 500);
        ViewPager pager = mine.getActivity().findViewById(R.id.main_fragment_container);
        int mineTab = pager.getCurrentItem();
        // Leaving the tab and coming back makes the page reload and compare the new balance, 12345
        // + 500, with the old one.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(mineTab, false);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof CoinChangeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("500", text(dialog.getWindow().getDecorView(), R.id.tv_coin));
        // the dialog closes after 2 s and the coin flies to the counter, which then shows the new total
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertEquals("12845", text(page, R.id.tv_coin));
        // becoming visible loads the banner ad into its slot
        TestServer.await(() -> TestViews.shownTexts(mine.getActivity()).contains("广告 147"));
        assertTrue(TestViews.shownTexts(mine.getActivity()).contains("广告 147"));
    }

    @Test
    public void withdrawRowOpensThePageWithEnoughCoinsElseBalanceDialogAndTaskEvent() {
        login("小红", 10000);
        ViewGroup rows = openMine().getView().findViewById(R.id.ll_withdraw_content);
        // Four rows are built. Index 0 is the new-user row, which is checked in its own test.
        assertEquals(4, rows.getChildCount());

        // With 10000 coins row 1 is affordable, so it opens the withdraw web page with money=1.0
        // in the path.
        click(rows.getChildAt(1));
        Intent page = nextRoute();
        assertEquals("提现", page.getStringExtra("title"));
        assertEquals(RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=73&appid=1&money=1.0"),
                page.getStringExtra("html"));

        // Row 2 costs more than the balance: selection moves to it, no page opens and the balance
        // dialog appears instead.
        click(rows.getChildAt(2));
        assertTrue(rows.getChildAt(2).isSelected());
        assertFalse(rows.getChildAt(1).isSelected());
        Dialog dialog = latestDialog();
        assertEquals("余额不足", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals(null, nextRoute());
        // Closing that dialog posts a TaskEvent, which the test expects to be the first event, of
        // type 0.
        click(dialog.findViewById(R.id.dialog_button));
        assertFalse(dialog.isShowing());
        assertEquals(0, ((TaskEvent) events.get(0)).getType());
    }

    @Test
    public void newUserRowShowsTheSignTipInsteadOfWithdrawing() {
        login("小刚", 10000);
        View page = openMine().getView();
        click(((ViewGroup) page.findViewById(R.id.ll_withdraw_content)).getChildAt(0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_new_user_withdraw_tips).getVisibility());
        assertEquals(null, nextRoute());
    }

    @Test
    public void complaintRowShowsThePopUpAndItsComplaintOpensFeedback() {
        // Setting withdrawFailureContent before login makes the loaded page show the complaint
        // strip with this text in its marquee.
        server.settings().put("withdrawFailureContent", "您有一笔提现失败");
        login("小李", 0);
        View page = openMine().getView();
        TestServer.await(() -> page.findViewById(R.id.ll_withdraw_complaint).getVisibility() == View.VISIBLE);
        assertEquals("您有一笔提现失败", text(page, R.id.tv_marquee));

        click(page.findViewById(R.id.ll_withdraw_complaint));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof WithdrawComplaintDialog);
        assertEquals("提现说明", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        // The complaint button both opens the feedback web page and closes the dialog.
        click(dialog.findViewById(R.id.dialog_complaint_button));
        Intent feedback = nextRoute();
        assertEquals("意见反馈", feedback.getStringExtra("title"));
        assertEquals(RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=11&appid=1"),
                feedback.getStringExtra("html"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteCodeLoggedOutGoesToLogin() {
        // No login here, so the token emptied in setUp is still in place.
        View page = openMine().getView();
        click(page.findViewById(R.id.tv_enter_invite_code));
        assertEquals(LoginPage.class.getName(), nextRoute().getComponent().getClassName());
        assertFalse(latestDialog() instanceof InviteCodeDialog);
    }

    @Test
    public void inviteCodeIsCheckedBadThenGoodAndEmptyRefused() {
        String inviter = server.issueToken("邀请人");
        String token = login("新人", 0);
        View page = openMine().getView();
        TestServer.await(() -> page.findViewById(R.id.tv_enter_invite_code).getVisibility() == View.VISIBLE);

        click(page.findViewById(R.id.tv_enter_invite_code));
        Dialog input = latestDialog();
        // An empty code keeps the input dialog open and sends no checkInvite request.
        click(input.findViewById(R.id.btn_confirm));
        assertTrue(input.isShowing());
        assertFalse(server.requests().contains("POST tool-step-service/api/user/checkInvite"));

        ((EditText) input.findViewById(R.id.et_code)).setText("NOPE00");
        click(input.findViewById(R.id.btn_confirm));
        // A rejected code replaces the input dialog with a failure dialog, so the wait ends once
        // the latest dialog is no longer the input.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != input);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("邀请码无效", text(fail.getWindow().getDecorView(), R.id.tv_message));
        assertFalse(input.isShowing());
        click(fail.findViewById(R.id.btn_confirm));

        click(page.findViewById(R.id.tv_enter_invite_code));
        Dialog again = latestDialog();
        ((EditText) again.findViewById(R.id.et_code)).setText(server.inviteCode(inviter));
        // The inviter's own code is accepted: the server credits 500 coins to the new user, and
        // the success dialog shows them.
        click(again.findViewById(R.id.btn_confirm));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != again);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("500", text(success.getWindow().getDecorView(), R.id.tv_coin));
        assertEquals(500, server.coins(token));
        // closing it reloads the page: the button goes, as the code is used, and the coins rose
        click(success.findViewById(R.id.btn_confirm));
        // The reload sees the balance rise from 0 to 500 and shows the coin dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof CoinChangeDialog);
        assertEquals(View.GONE, page.findViewById(R.id.tv_enter_invite_code).getVisibility());
    }

    /** Presenter for MinePresenter.withdraw, with the 我的 page as its view, after my/info has loaded. */
    private MinePresenter withdrawPresenter() {
        MineFragment mine = openMine();
        MinePresenter presenter = new MinePresenter(mine.getContext(), mine);
        // Clearing the cached info and loading it again through this presenter makes the wait
        // below end on this presenter's own my/info response.
        AccountDataManager.setUserInfo(null);
        presenter.loadUserInfo();
        TestServer.await(() -> AccountDataManager.getUserInfo() != null);
        return presenter;
    }

    @Test
    public void withdrawSuccessHandsTheOrderToTheSuccessPage() {
        String token = login("提现人", 3000);
        // 3000 coins exactly cover 0.3 yuan, so the balance falls to 0.
        withdrawPresenter().withdraw(0.3f);
        // peek waits without taking the intent off the queue; nextRoute then takes it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent success = nextRoute();
        assertEquals(WithdrawSuccessPage.class.getName(), success.getComponent().getClassName());
        assertEquals(0, server.coins(token));
        assertEquals("0.3", success.getStringExtra("amount"));
        assertTrue(success.getStringExtra("orderNo").startsWith("W"));
        // The time extra is only checked to be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - success.getLongExtra("time", 0)) < 60000);
    }

    private Dialog withdrawRefused(MinePresenter presenter, float amount) {
        // Keeps the current dialog so the wait ends only when the refusal has created a new one;
        // each call therefore needs the refusal to show a fresh dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        presenter.withdraw(amount);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withdrawErrorCodesReachTheirDialogs() {
        String token = login("提现人", 0);
        MinePresenter presenter = withdrawPresenter();
        // 505: the balance is short
        View balance = withdrawRefused(presenter, 5f).getWindow().getDecorView();
        assertEquals("余额不足", text(balance, R.id.dialog_title));
        // 512: the server's own title and message
        Dialog fail = withdrawRefused(presenter, 7f);
        assertTrue(fail instanceof WithdrawComplaintDialog);
        assertEquals("提现金额不正确", text(fail.getWindow().getDecorView(), R.id.dialog_message));
        // 511: what is left of today's limit of 10 is less than the amount
        server.addCoins(token, 200000);
        View exceed = withdrawRefused(presenter, 20f).getWindow().getDecorView();
        assertEquals("剩余提现额度不满20.0元", text(exceed, R.id.dialog_title));
        assertEquals("今日剩余提现额度 10/10 元", text(exceed, R.id.tv_withdraw_limit));
        // 510: the limit is used up
        server.settings().put("everydayLimit", 0);
        View usedUp = withdrawRefused(presenter, 1f).getWindow().getDecorView();
        assertEquals("今日提现额度已使用完", text(usedUp, R.id.dialog_title));
        assertEquals("今日剩余提现额度 0/0 元", text(usedUp, R.id.tv_withdraw_limit));
    }

    @Test
    public void withdrawBeforeUserInfoGoesToLogin() {
        MineFragment mine = openMine();
        // setUp left no user info and no token, so withdraw goes to login before it asks the
        // server for the time stamp.
        new MinePresenter(mine.getContext(), mine).withdraw(1f);
        assertEquals(LoginPage.class.getName(), nextRoute().getComponent().getClassName());
        assertFalse(server.requests().contains("GET tool-step-service/api/common/getTimeStamp"));
    }

    @Test
    public void closedMinePagesLeaveNoListenerWithTheFloatWindowManager() throws Exception {
        // Reads the manager's private listener list so its size can be compared before and after.
        Field field = FloatWindowAbManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(FloatWindowAbManager.getInstance());
        int before = listeners.size();
        // Two pages are opened and destroyed. Any listener a page leaves behind would make the
        // final size larger than before.
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent(app, MainActivity.class).putExtra("tabName", "我的");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            // The social page's tab names are let in first; a closed page cannot take them.
            TabLayout tabs = controller.get().findViewById(R.id.tb_title);
            // tabs is null when the layout has no tb_title, and then the wait ends at once.
            TestServer.await(() -> tabs == null || tabs.getTabCount() > 0);
            // Full teardown in lifecycle order, then idling so work posted during destroy has run
            // before the next round.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before, listeners.size());
    }

    /** A page on BaseFragment that asks for EventBus events. */
    public static class EventPage extends BaseFragment {
        @Override
        protected boolean isUseEventBus() {
            return true;
        }

        @Override
        public void firstInit() {
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }

        /**
         * The page needs at least one Subscribe method, because EventBus refuses to register an
         * object that has none.
         */
        @Subscribe
        public void onEvent(TaskEvent event) {
        }
    }

    @Test
    public void aPageThatAsksForEventsStopsHearingThemWhenDestroyed() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        EventPage page = new EventPage();
        // Added by tag with no container, so the page shows no view, yet the check below expects
        // BaseFragment to have registered it on the bus.
        host.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertTrue(EventBus.getDefault().isRegistered(page));
        // Destroying the host activity destroys the fragment, and the bus must no longer hold the
        // page afterwards.
        host.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    private void logoutRedrawsLoggedOut(Fragment profile) {
        // Called once per profile type; each call logs in a fresh user with 88 coins.
        String token = login("跑者", 88);
        View page = show(profile).getView();
        TestServer.await(() -> text(page, R.id.nickNameTv).equals("跑者"));
        assertEquals("88", text(page, R.id.tv_coin));
        assertEquals(View.VISIBLE, page.findViewById(R.id.logoutTv).getVisibility());

        // Cleared so that the first entry is the event posted by the logout, which the test
        // expects to be of type 4.
        events.clear();
        click(page.findViewById(R.id.logoutTv));
        // Logout sends logOut to the server, clears the saved token and redraws the logged-out
        // state: login button shown, nickname and logout hidden, coins 0.
        TestServer.await(() -> page.findViewById(R.id.login_btn_tv).getVisibility() == View.VISIBLE);
        assertTrue(server.requests().contains("POST tool-step-service/api/logOut"));
        assertFalse(AccountDataManager.isLoggedIn(app));
        assertEquals(4, ((AccountEvent) events.get(0)).getType());
        assertEquals(View.GONE, page.findViewById(R.id.logoutTv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nickNameTv).getVisibility());
        assertEquals("0", text(page, R.id.tv_coin));
    }

    @Test
    public void pandaRunAndTaurusProfilesLogOut() {
        logoutRedrawsLoggedOut(new PandaRunMineFragment());
        logoutRedrawsLoggedOut(new TaurusMineFragment());
    }

    @Test
    public void dropProfileShowsUserAndMedal() {
        login("水滴", 0);
        // 150 drops are stored locally before the page opens; the page is expected to show them
        // and the 白银勋章 medal for that count.
        DropUtils.getInstance(app).addDrop(150);
        DropMineFragment drop = show(new DropMineFragment());
        // the pager host shows it
        drop.setUserVisibleHint(true);
        View page = drop.getView();
        TestServer.await(() -> text(page, R.id.nickNameTv).equals("水滴"));
        assertEquals(View.GONE, page.findViewById(R.id.login_btn_tv).getVisibility());
        assertEquals("白银勋章", text(page, R.id.tv_medal_name));
        assertEquals("150水滴", text(page, R.id.tv_drop_count));
    }

    @Test
    public void invitePageShowsCodeQrAndInviteesCopiesAndSharesLoggedOutToLogin() {
        String inviter = login("邀请人", 0);
        // The invitee's token is saved first, so the checkInvite request runs as the invitee with
        // the inviter's code.
        String invitee = server.issueToken("好友");
        AccountDataManager.saveToken(app, invitee);
        // Both view callbacks are empty; the outcome is read from the server's coin count instead.
        new InvitePresenter(app, new InviteView() {
            @Override
            public void verifyResult(LoginResultBean.CheckInviteResponse data) {
            }

            @Override
            public void getInviteInfoResult(InviteInfoBean data) {
            }
        }).checkInviteCode(server.inviteCode(inviter));
        // Waits until the server has credited the inviter, then switches the session back to the
        // inviter.
        TestServer.await(() -> server.coins(inviter) > 0);
        AccountDataManager.saveToken(app, inviter);

        // Goes through ARouter so the test also checks that /main/invite maps to InviteActivity;
        // the recorded intent then starts the activity.
        ARouter.getInstance().build("/main/invite").navigation();
        Intent route = nextRoute();
        assertEquals(InviteActivity.class.getName(), route.getComponent().getClassName());
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, route).setup().get();
        String code = server.inviteCode(inviter);
        View page = activity.getWindow().getDecorView();
        TestServer.await(() -> text(page, R.id.tv_invite_code).equals(code));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());
        // After one accepted code, the page reports one invitee, 1000 coins earned and a single
        // list row naming the friend.
        assertEquals("当前成功邀请人数: 1 人", text(page, R.id.tv_invite_nums));
        assertEquals("1000", text(page, R.id.tv_invitate_coin));
        RecyclerView list = activity.findViewById(R.id.rv_invite_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestViews.shownTexts(activity).contains("好友"));

        click(activity.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Once logged out, the invite button starts login for a result with REQ_LOGIN_CODE instead
        // of sharing.
        AccountDataManager.saveToken(app, "");
        click(activity.findViewById(R.id.btn_invite));
        assertEquals(InviteActivity.REQ_LOGIN_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledInviteRowWithoutAvatarShowsTheDefaultOne() {
        InviteInfoBean.InviteListBean withAvatar = new InviteInfoBean.InviteListBean();
        withAvatar.setNickName("甲");
        withAvatar.setAvatarUrl("http://127.0.0.1:1/a.png");
        InviteInfoBean.InviteListBean without = new InviteInfoBean.InviteListBean();
        without.setNickName("乙");
        // One holder is reused for both rows, as RecyclerView does when it recycles a row.
        RecyclerView.Adapter adapter = new InviteListAdapter(List.of(withAvatar, without));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(app), 0);
        ImageView avatar = row.itemView.findViewById(R.id.iv_avatar);
        adapter.bindViewHolder(row, 0);
        // the first invitee's picture has arrived
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        // Binding the row without an avatar must replace the picture left from the first row with
        // the default resource.
        adapter.bindViewHolder(row, 1);
        assertEquals(R.drawable.icon_fake_mine_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void inviteCodeHelperTakesTheCodeFromAnInviteLinkOnce() {
        util.ClipboardUtils.setClipboardText(app, null, "obraren://invite/AB12CD");
        InviteCodeHelper.captureClipboardCode(app);
        assertEquals("AB12CD", InviteCodeHelper.getInviteCode());
        assertEquals("", util.ClipboardUtils.getClipboardText(app).toString());
    }
}
