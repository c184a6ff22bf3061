/*
 * Robolectric tests of the social tab's fragments, run inside MainActivity or added with commitNow
 * to a bare AppCompatActivity, with a StubServer started for each test. Data is seeded through the
 * app's own clients (TopicApi, AnswerApi and TopicPublishPresenter) under one user's token. The
 * screens are then opened under another user, since logging in only swaps the stored token. setUp
 * and tearDown both store an empty token, so each test starts logged out. Pager pages are found by
 * the tags ViewPager2 gives them, and asynchronous results are polled with TestServer.await, often
 * while the main looper's clock is moved so lists lay out.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.sociallib.activity.BodyIndexActivity;
import com.obraren.sociallib.activity.DailyGoalActivity;
import com.obraren.sociallib.activity.PublishTopicActivity;
import com.obraren.sociallib.activity.TopicDetailActivity;
import com.obraren.sociallib.bean.ShareContent;
import com.obraren.sociallib.bean.TaurusAnswerPutBean;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.fragment.DropSportCircleFragment;
import com.obraren.sociallib.fragment.FreeTakingPictureFragment;
import com.obraren.sociallib.fragment.HealthFragment;
import com.obraren.sociallib.fragment.PandaSportCircleFragment;
import com.obraren.sociallib.fragment.SocialDropFragment;
import com.obraren.sociallib.fragment.SocialFragment;
import com.obraren.sociallib.fragment.SocialNewFragment;
import com.obraren.sociallib.fragment.SportCircleFragment;
import com.obraren.sociallib.fragment.TaurusCircleFragment;
import com.obraren.sociallib.view.PublishTopicView;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountDataManager;
import app.net.api.AnswerApi;
import app.net.api.TopicApi;
import app.presenter.TopicPublishPresenter;
import app.util.RequestParamsBuilder;
import server.StubServer;
import util.JsonBuilder;

/**
 * The social circle as the first tab of MainActivity, against the replacement server: the host's
 * pages, the feeds, topic detail, publishing, the daily question and the health page.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Starts every test logged out; tearDown clears the token again so no login carries into
        // the next test.
        AccountDataManager.saveToken(app, "");
    }

    @After
    public void tearDown() {
        AccountDataManager.saveToken(app, "");
        server.stop();
    }

    private void login(String nickName) {
        // Storing the token is the whole login: the next request runs as the user the server
        // issued it for.
        AccountDataManager.saveToken(app, server.issueToken(nickName));
    }

    /** Publishes a topic through the app's client as the logged-in user. */
    private void publish(String title, String content) {
        AtomicBoolean done = new AtomicBoolean();
        // Goes through the app's own TopicApi, so the topic is stored as one published from the
        // app would be.
        new TopicApi(app).pubTopic(JsonBuilder.build(title, content, "", ""), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                done.set(true);
            }

            @Override
            public void onFail(CommonServerError error) {
                throw new AssertionError(error.getMsg());
            }
        });
        // Blocks until the success callback has run, so the topic exists on the server before the
        // test goes on.
        TestServer.await(done::get);
    }

    private MainActivity launchMain() {
        // The launcher intent gives MainActivity the same intent it gets when opened from the home
        // screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Returns only after the social tab's pager has made its first page.
        TestServer.await(() -> page(activity, 0) != null);
        return activity;
    }

    private static SocialNewFragment host(MainActivity activity) {
        // Returns the first SocialNewFragment among MainActivity's fragments, and fails with an
        // AssertionError when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialNewFragment) {
                return (SocialNewFragment) fragment;
            }
        }
        throw new AssertionError("no social tab");
    }

    /** The host's page at this position once the pager has made it. */
    private static Fragment page(MainActivity activity, int position) {
        return page(host(activity), position);
    }

    private static Fragment page(Fragment host, int position) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position while ids are not overridden; the result is null until the pager has made that
        // page.
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static void click(View view) {
        // Idles after the click so anything the tap posted has run before the screen is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostShowsThePagesTheTabNamePicks() {
        MainActivity activity = launchMain();
        TabLayout tabs = host(activity).getView().findViewById(R.id.tb_title);
        // MainActivity's host has three tabs and puts TaurusCircleFragment first.
        assertEquals(3, tabs.getTabCount());
        assertEquals("健康圈", tabs.getTabAt(0).getText());
        assertEquals("关注", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());
        assertTrue(page(activity, 0) instanceof TaurusCircleFragment);
    }

    @Test
    public void otherHostVersionsShowTheFirstPageTheirTabNamePicks() {
        login("小红");
        // One topic is published first, so every host's first page has exactly one row to show.
        publish("早起跑步", "今天跑了五公里");
        Object[][] cases = {
                {"运动圈", new SocialFragment(), SportCircleFragment.class},
                {"健康圈", new SocialFragment(), PandaSportCircleFragment.class},
                {"健康圈", new SocialDropFragment(), DropSportCircleFragment.class},
                {"随手拍", new SocialNewFragment(), FreeTakingPictureFragment.class}};
        for (Object[] c : cases) {
            // The server's tabName setting picks the first page. The same name can give different
            // pages in different hosts, as 健康圈 does in the second and third cases.
            server.settings().put("tabName", c[0]);
            Fragment host = (Fragment) c[1];
            // Each host goes into a fresh activity with commitNow, so it is attached before the
            // wait starts.
            Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content, host).commitNow();
            // Waits until the first page exists and its list holds the published topic.
            TestServer.await(() -> page(host, 0) != null && list(page(host, 0)).getAdapter().getItemCount() == 1);
            assertEquals(c[2], page(host, 0).getClass());
            assertEquals("今天跑了五公里", text(row(list(page(host, 0)), 0), R.id.tv_topic_content));
        }
    }

    @Test
    public void hostsTakeTheirPagesAlongWhenRemoved() {
        login("小红");
        publish("早起跑步", "今天跑了五公里");
        for (Fragment host : new Fragment[]{new SocialFragment(), new SocialDropFragment(), new SocialNewFragment()}) {
            AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
            // Each poll moves the clock 100 ms, giving the pager and the list time to lay out
            // until the topic text is on screen.
            TestServer.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return TestViews.shownTexts(screen).contains("今天跑了五公里");
            });
            // After the host is removed with commitNow, no page tagged f0 is found in the screen's
            // fragment manager.
            screen.getSupportFragmentManager().beginTransaction().remove(host).commitNow();
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("f0"));
        }
    }

    @Test
    public void aFailedFeedLoadEndsTheRefresh() {
        login("小红");
        publish("早起跑步", "今天跑了五公里");
        server.settings().put("tabName", "健康圈");
        SocialDropFragment host = new SocialDropFragment();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, host).commitNow();
        // Waits for a first successful load, so the refresh below starts from a filled list.
        TestServer.await(() -> page(host, 0) != null && list(page(host, 0)).getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = page(host, 0).getView().findViewById(R.id.view_refresh_layout);
        // With the server stopped, the refresh's request fails.
        server.stop();
        refresh.autoRefresh();
        // autoRefresh moves straight into the pull-down state; once the failed load comes back the
        // layout returns to None, with no refresh left running.
        assertEquals(RefreshState.PullDownToRefresh, refresh.getState());
        TestServer.await(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void publishButtonOpensLoginThenPublishScreen() {
        MainActivity activity = launchMain();
        View button = host(activity).getView().findViewById(R.id.btn_publish_topic);
        // Clears the log so only ARouter lines from this tap are matched.
        ShadowLog.clear();
        click(button);
        // Logged out, the publish button starts no activity itself and routes to /account/login
        // through ARouter.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(log -> log.msg.contains("/account/login")));

        // With a token stored, the same button opens the publish screen.
        login("小明");
        click(button);
        assertEquals(PublishTopicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_topic_list);
    }

    /** The row at this position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // Moves the clock 100 ms so the list lays out; findViewHolderForAdapterPosition gives null
        // for a row that is not laid out, and the call then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The topics the server lists for this kind (0 all, 1 followed, 2 mine), through the app's client. */
    private List<TopicRecordListBean.TopicRecordBean> topics(int kind) {
        AtomicReference<TopicRecordListBean> result = new AtomicReference<>();
        // Queries through the app's own TopicApi, so a check sees what the server stored rather
        // than what a screen shows.
        new TopicApi(app).getTopicList(RequestParamsBuilder.buildTopicListParams(kind), new NetworkResultHelper<TopicRecordListBean>() {
            @Override
            public void onSuccess(TopicRecordListBean data) {
                result.set(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                throw new AssertionError(error.getMsg());
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get().getTopicRecordList();
    }

    @Test
    public void feedListsLikesFollowsRefreshesAndOpensDetail() throws Exception {
        login("小红");
        // One user publishes and another views, so the row shows the author's name and an open
        // follow button.
        publish("早起跑步", "今天跑了五公里");
        login("小明");
        MainActivity activity = launchMain();
        Fragment feed = page(activity, 0);
        RecyclerView list = list(feed);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("小红", text(row, R.id.tv_nickname));
        assertEquals("今天跑了五公里", text(row, R.id.tv_topic_content));
        assertEquals("关注", text(row, R.id.tv_follow_btn));

        // The like tap shows 1 like and a selected heart on the row, and the server's list marks
        // the topic as liked.
        click(row.findViewById(R.id.iv_like_btn));
        TestServer.await(() -> text(row(list, 0), R.id.tv_like_num).equals("1"));
        assertTrue(row(list, 0).findViewById(R.id.iv_like_btn).isSelected());
        assertTrue(topics(0).get(0).isLiked());

        Thread.sleep(2100); // the list takes one like or follow tap per two seconds
        click(row(list, 0).findViewById(R.id.tv_follow_btn));
        TestServer.await(() -> text(row(list, 0), R.id.tv_follow_btn).equals("已关注"));
        // The follow shows on the row, and the followed list (kind 1) now holds the topic.
        assertEquals(1, topics(1).size());

        publish("晚饭散步", "饭后走了半小时");
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.view_refresh_layout)).autoRefresh();
        // A refresh after a second publish brings two rows, newest first: the new topic is at 0
        // and the first one at 1.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("饭后走了半小时", text(row(list, 0), R.id.tv_topic_content));

        // Tapping the older row opens its detail, with the topic passed as a string extra named
        // topicData.
        click(row(list, 1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("topicData").contains("早起跑步"));
    }

    @Test
    public void emptyFeedShowsTheEmptyTip() {
        login("小明");
        MainActivity activity = launchMain();
        ((ViewPager2) host(activity).getView().findViewById(R.id.social_viewpager)).setCurrentItem(1, false);
        // Switching the pager to page 1 without animation makes the followed page. The wait runs
        // until that page exists, has a view and shows its empty tip; nobody is followed.
        TestServer.await(() -> page(activity, 1) != null && page(activity, 1).getView() != null
                && page(activity, 1).getView().findViewById(R.id.tv_empty_tip).getVisibility() == View.VISIBLE);
        assertEquals("还没有关注的人发布动态", text(page(activity, 1).getView(), R.id.tv_empty_tip));
    }

    @Test
    public void detailLoadsCommentsPostsOneAndLikes() {
        login("小红");
        publish("早起跑步", "今天跑了五公里");
        AtomicBoolean commented = new AtomicBoolean();
        // A comment is stored on the server first, so the detail screen has one to load.
        new TopicApi(app).commentTopic(RequestParamsBuilder.buildCommentParams(1, 1, "加油"), new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                commented.set(true);
            }

            @Override
            public void onFail(CommonServerError error) {
                throw new AssertionError(error.getMsg());
            }
        });
        TestServer.await(commented::get);
        // Switches to a second user before opening the screens.
        login("小明");
        MainActivity main = launchMain();
        RecyclerView feed = list(page(main, 0));
        TestServer.await(() -> feed.getAdapter().getItemCount() == 1);
        click(row(feed, 0));
        // The detail activity is built from the intent the feed row started.
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(TestViews.shownTexts(activity).contains("早起跑步"));
        RecyclerView comments = activity.findViewById(R.id.rv_comment_list);
        TestServer.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("加油", text(row(comments, 0), R.id.tv_content));

        EditText box = activity.findViewById(R.id.et_post_comment);
        box.setText("一起跑");
        // Posting adds the comment as the second row and clears the input box.
        click(activity.findViewById(R.id.pubTv));
        TestServer.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("一起跑", text(row(comments, 1), R.id.tv_content));
        assertEquals("", box.getText().toString());

        // The like container on the detail screen sets its count to 1, and the server's list
        // agrees.
        click(activity.findViewById(R.id.ll_like_container));
        TestServer.await(() -> text(activity.getWindow().getDecorView(), R.id.tv_like_num2).equals("1"));
        assertEquals(1, topics(0).get(0).getLikeCount());
    }

    @Test
    public void detailKeepsTheFollowStateWhenTheServerRefuses() throws Exception {
        // The same user publishes and then follows, so the follow is of the topic's own author.
        login("小明");
        publish("早起跑步", "今天跑了五公里");
        MainActivity main = launchMain();
        RecyclerView feed = list(page(main, 0));
        TestServer.await(() -> feed.getAdapter().getItemCount() == 1);
        click(row(feed, 0));
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View follow = activity.findViewById(R.id.tv_follow_btn);
        // the server refuses a follow of oneself
        click(follow);
        TestServer.await(() -> server.requests().contains("POST currency-service-api/api/userTopic/follow"));
        // Half a second lets the refusal arrive; idling then runs its handling on the main thread,
        // after which the button still reads 关注 and is not selected.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注", ((TextView) follow).getText().toString());
        assertFalse(follow.isSelected());
    }

    private PublishTopicActivity openPublish() {
        // Needs a login first; logged out, the button routes to login and no publish screen is
        // started.
        MainActivity main = launchMain();
        click(host(main).getView().findViewById(R.id.btn_publish_topic));
        return Robolectric.buildActivity(PublishTopicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The first view of this type under root, depth first. */
    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first preorder: the root is checked before its children, children in index order,
        // and null comes back when no view matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Two photo-sized PNG files of noise (each over Luban's 100 KB floor). */
    private File pictures() throws Exception {
        File dir = new File(app.getCacheDir(), "camera");
        dir.mkdirs();
        // A fixed seed gives the same pixels on every run.
        Random random = new Random(7);
        for (int n = 0; n < 2; n++) {
            int[] pixels = new int[600 * 600];
            for (int i = 0; i < pixels.length; i++) {
                // Alpha is forced opaque and the colour is random over 24 bits; noise like this
                // hardly compresses, so each 600 x 600 PNG stays large.
                pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 600, 600, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + n + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return dir;
    }

    /** Picks every file of dir in the picker that the publish screen opens. */
    private void pick(PublishTopicActivity activity, File dir) {
        // Storage and camera grants let the picker open without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The picker reads its images from the static imageDir; the finally block clears it so
        // later tests do not inherit this directory.
        MatisseActivity.imageDir = dir;
        try {
            click(activity.findViewById(R.id.iv_upload_img_btn));
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
            // Ticks every item in the picker's first ListView, then taps its first Button to
            // confirm the choice.
            ListView items = first(picker.getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < items.getCount(); i++) {
                items.setItemChecked(i, true);
            }
            click(first(picker.getWindow().getDecorView(), Button.class));
            // The picker's result is fed back to the publish screen as onActivityResult, so the
            // picked files join its upload list.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        } finally {
            MatisseActivity.imageDir = null;
        }
    }

    @Test
    public void publishCompressesUploadsAndPublishesTwoPictures() throws Exception {
        login("小明");
        PublishTopicActivity activity = openPublish();
        File dir = pictures();
        pick(activity, dir);
        // Both picked files are in the upload list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_upload_img_list)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_topic_title)).setText("周末爬山");
        ((EditText) activity.findViewById(R.id.edt_topic_content)).setText("山顶的风景很好");
        click(activity.findViewById(R.id.tv_publish_topic_btn));
        // Publishing compresses and uploads both pictures, then publishes the topic; the screen
        // finishes once that is done.
        TestServer.await(activity::isFinishing);
        assertEquals("发布动态成功!", ShadowToast.getTextOfLatestToast());

        TopicRecordListBean.TopicRecordBean topic = topics(2).get(0);
        assertEquals("周末爬山", topic.getTopicTitle());
        // The server joins the picture URLs with #, one per picture.
        String[] urls = topic.getPicsUrl().split("#");
        assertEquals(2, urls.length);
        for (String url : urls) {
            byte[] served;
            // Each URL is fetched from the server so the served size can be compared with the
            // picked files.
            try (InputStream in = new URL(url).openStream()) {
                served = in.readAllBytes();
            }
            // compressed: smaller than either picked file
            assertTrue(served.length > 0 && served.length < new File(dir, "photo0.png").length()
                    && served.length < new File(dir, "photo1.png").length());
        }
    }

    @Test
    public void publishWithARefusedUploadPublishesNothing() throws Exception {
        login("小明");
        PublishTopicActivity activity = openPublish();
        File dir = new File(app.getCacheDir(), "empty");
        dir.mkdirs();
        // the server refuses an upload with no bytes
        new File(dir, "photo.png").createNewFile();
        // The zero-byte file is picked like any other, and its upload is refused.
        pick(activity, dir);
        publishFailsUploading(activity);
    }

    /** Publishes a topic from the screen and checks that the upload fails and nothing is published. */
    private void publishFailsUploading(PublishTopicActivity activity) {
        ((EditText) activity.findViewById(R.id.edt_topic_title)).setText("周末爬山");
        ((EditText) activity.findViewById(R.id.edt_topic_content)).setText("山顶的风景很好");
        // Clears earlier toasts so only the upload-failure toast can end the wait.
        ShadowToast.reset();
        click(activity.findViewById(R.id.tv_publish_topic_btn));
        TestServer.await(() -> "上传图片失败, 请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传图片失败, 请重试", ShadowToast.getTextOfLatestToast());
        // No pubTopic request reaches the server once an upload fails.
        assertFalse(server.requests().contains("POST currency-service-api/api/userTopic/pubTopic"));
    }

    @Test
    public void publishWithAFailedTokenOrCompressionPublishesNothing() throws Exception {
        // Runs the flow twice on fresh screens: once losing the token after picking, once losing a
        // picked file.
        for (boolean tokenFails : new boolean[]{true, false}) {
            login("小明");
            PublishTopicActivity activity = openPublish();
            File dir = pictures();
            pick(activity, dir);
            if (tokenFails) {
                // the server gives no upload token to a logged-out user
                AccountDataManager.saveToken(app, "");
            } else {
                // a picked picture is gone before publishing, so it cannot be compressed
                new File(dir, "photo1.png").delete();
            }
            publishFailsUploading(activity);
        }
    }

    @Test
    public void publishingAnEmptyImageListPublishesTheTopic() {
        login("小明");
        ShareContent share = new ShareContent();
        share.setTitle("周末爬山");
        share.setSubtitle("山顶的风景很好");
        // An empty image list skips uploading and publishes with an empty picture string.
        share.setImages(new ArrayList<>());
        AtomicBoolean published = new AtomicBoolean();
        // The presenter is driven directly, with a view that only records success.
        new TopicPublishPresenter(app, new PublishTopicView() {
            @Override
            public void onPublishSuccess() {
                published.set(true);
            }

            @Override
            public void onPublishFailed() {
            }

            @Override
            public void onUploadingImg() {
            }

            @Override
            public void onUploadImgFailed() {
            }
        }).publishTopic(share);
        TestServer.await(published::get);
        assertEquals("", topics(2).get(0).getPicsUrl());
    }

    @Test
    public void publishRefusesAnEmptyTitleAndALongOne() {
        login("小明");
        PublishTopicActivity activity = openPublish();
        ((EditText) activity.findViewById(R.id.edt_topic_content)).setText("只有内容");
        click(activity.findViewById(R.id.tv_publish_topic_btn));
        // Content without a title is refused before any request is made.
        assertEquals("标题或内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_topic_title)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        // The title set above has 31 characters, three runs of ten plus one, which is one over the
        // limit of 30.
        click(activity.findViewById(R.id.tv_publish_topic_btn));
        assertEquals("标题不能超过30字", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a pubTopic request.
        assertFalse(server.requests().contains("POST currency-service-api/api/userTopic/pubTopic"));
    }

    @Test
    public void dailyQuestionShowsTheResultWithTheServersCounts() {
        // The server offers a single question, id 7, whose analysis the result view shows.
        server.settings().put("questions", List.of(Map.of("id", 7, "titleContent", "每天喝八杯水对吗？",
                "answerContent", 1, "analysis", "成年人每天喝水1500-1700毫升")));
        login("小红");
        AtomicReference<TaurusAnswerPutBean> answered = new AtomicReference<>();
        // A first user answers question 7 through AnswerApi, so the server holds one earlier
        // answer before the screen opens.
        new AnswerApi(app).selectAnswerList(RequestParamsBuilder.buildAnswerParams(7, 0), new NetworkResultHelper<TaurusAnswerPutBean>() {
            @Override
            public void onSuccess(TaurusAnswerPutBean data) {
                answered.set(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                throw new AssertionError(error.getMsg());
            }
        });
        TestServer.await(() -> answered.get() != null);
        login("小明");
        // The second user opens the circle, which shows the question once it has loaded.
        View circle = page(launchMain(), 0).getView();
        TestServer.await(() -> text(circle, R.id.tv_question_title).equals("每天喝八杯水对吗？"));

        // Answering reveals the result; with the earlier answer and this one counted, each side
        // shows 50.0%, and both left-hand markers become visible.
        click(circle.findViewById(R.id.iv_answer_true));
        TestServer.await(() -> circle.findViewById(R.id.rl_question_answer_label).getVisibility() == View.VISIBLE);
        assertEquals("成年人每天喝水1500-1700毫升", text(circle, R.id.tv_question_answer_title));
        assertEquals("50.0%", text(circle, R.id.tv_confirm_num));
        assertEquals("50.0%", text(circle, R.id.tv_wrong_num));
        assertEquals(View.VISIBLE, circle.findViewById(R.id.tv_check_sel_left).getVisibility());
        assertEquals(View.VISIBLE, circle.findViewById(R.id.iv_true_answer_left).getVisibility());
    }

    @Test
    public void healthShowsTheHoursReminderAndRowsOpenTheirPages() {
        MainActivity main = launchMain();
        View health = null;
        // Finds the HealthFragment among MainActivity's fragments, where it sits beside the social
        // tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HealthFragment) {
                health = fragment.getView();
            }
        }
        // The reminder range is only checked from 8:00 to 22:59, and the check is skipped at other
        // hours.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 8 && hour < 23) {
            // Splitting on a colon or a dash turns a range such as 9:00-10:00 into 9, 00, 10 and
            // 00, so indexes 0 and 2 are the start and end hours that must span the current hour.
            String[] range = text(health, R.id.tv_water_date).split("[:-]");
            assertTrue(Integer.parseInt(range[0]) <= hour && hour <= Integer.parseInt(range[2]));
        }

        // The daily goal row starts DailyGoalActivity, and the body index row opens the
        // calculator.
        click(health.findViewById(R.id.ll_daily_gold));
        assertEquals(DailyGoalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(health.findViewById(R.id.ll_body_index));
        BodyIndexActivity bodyIndex = Robolectric.buildActivity(BodyIndexActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) bodyIndex.findViewById(R.id.et_height)).setText("170");
        ((EditText) bodyIndex.findViewById(R.id.et_weight)).setText("65");
        click(bodyIndex.findViewById(R.id.tv_calculate));
        // 65 kg at 170 cm gives 65 / 1.7² = 65 / 2.89 ≈ 22.49, shown rounded as 22.5 and rated 正常.
        assertEquals("BMI 22.5 正常", text(bodyIndex.getWindow().getDecorView(), R.id.tv_body_index));
    }
}
