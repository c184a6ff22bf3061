/*
 * Exercises step upload and query, the home-screen step widget, and the seven-day report against a
 * StubServer. setUp starts a new server and saves a token for a fixed user; tearDown stops it.
 * Each test calls the app's presenters, APIs or managers and collects results through callbacks
 * into a list or an AtomicReference. TestServer.await then polls until a result arrives or a
 * condition on the server's request log holds. The request log also lets tests count how many
 * times an endpoint was called.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.quavafen.stepaward.business.event.AdStepEvent;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.utils.SpUtils;
import com.quavafen.stepaward.module.adrecord.consumer.bean.VideoTimeBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountDataManager;
import app.api.SignApi;
import app.step.StepPresenter;
import app.stepcallback.StepCallback;
import widget.StepAppWidget;
import server.StubServer;
import sevenday.SevenDayManager;

/**
 * Step upload and query, the step widget and the seven-day report.
 */
@RunWith(RobolectricTestRunner.class)
public class StepTest {
    /**
     * Replaced in every setUp, so request counts made through it cover only the current test.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
        // The token is saved before any request, so calls made by the code under test carry this
        // user's identity.
        AccountDataManager.saveToken(app, server.issueToken("走路的人"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps step values and the "failed" marker in one list in arrival order, so a single toString
     * check, such as "[1200]", proves both the value and that no retry failure came in.
     */
    private static class Steps implements StepCallback {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onStepLoaded(int step) {
            results.add(step);
        }

        @Override
        public void onRetryFailed() {
            results.add("failed");
        }
    }

    private void uploadSteps(int step) {
        List<String> messages = new ArrayList<>();
        // The listener is installed before the submit so that the message sent after the upload is
        // not missed.
        SceneAdSdk.setWebPageMessageListener((type, json) -> messages.add(type + "=" + json));
        // A null callback is passed because only the upload is under test here. Success is then
        // seen through the web-page message, which must be exactly one AppStepTag message carrying
        // changeStep.
        new StepPresenter(app, null).fetchAndSubmitStep(step);
        TestServer.await(() -> !messages.isEmpty());
        assertEquals("[AppStepTag=changeStep]", messages.toString());
    }

    @Test
    public void stepUploadIsStoredAndQueriedBack() {
        uploadSteps(1200);
        Steps steps = new Steps();
        // A second presenter, this time with a callback, reads the step count back from the
        // server.
        new StepPresenter(app, steps).queryUserStep();
        TestServer.await(() -> !steps.results.isEmpty());
        assertEquals("[1200]", steps.results.toString());
    }

    /**
     * Applies the RemoteViews into a throwaway FrameLayout parent and reads the text of the view
     * with the given id. That view must be a TextView.
     */
    private static String text(RemoteViews views, int id) {
        return ((TextView) views.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(id)).getText().toString();
    }

    @Test
    public void widgetShowsTheServersStepDaysAndSignCount() {
        uploadSteps(800);
        AtomicReference<Object> signed = new AtomicReference<>();
        // Signing in first makes the server's sign count 1, which the widget is later expected to
        // show.
        new SignApi(app).signIn(new NetworkResultHelper<SignDialogRewardResData>() {
            @Override
            public void onSuccess(SignDialogRewardResData data) {
                signed.set(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                signed.set(error);
            }
        });
        TestServer.await(() -> signed.get() != null);
        assertTrue(signed.get() instanceof SignDialogRewardResData);

        StepAppWidget widget = (StepAppWidget) StepAppWidget.createGenerator(app);
        // The first call starts the widget's server fetch. The await then rebuilds the views on
        // each poll until the jbbSignInfo request is logged and the step-day text has changed to
        // "1".
        widget.getRemoteViews(app);
        TestServer.await(() -> server.requests().contains("POST sign-service-api/api/stepSign/jbbSignInfo")
                && text(widget.getRemoteViews(app), R.id.tv_widget_step_day_txt).equals("1"));
        // The views are read right after the post with no await, so the widget must handle
        // AdStepEvent before post returns for "800" to appear.
        EventBus.getDefault().post(new AdStepEvent(800));
        RemoteViews views = widget.getRemoteViews(app);
        assertEquals("800", text(views, R.id.tv_widget_step_num));
        assertEquals("1", text(views, R.id.tv_widget_step_day_txt));
        assertEquals("1", text(views, R.id.tv_widget_sign_in_txt));
    }

    private long indexRequests() {
        // Counts exact "METHOD path" entries in the request log, so a call to any other path is
        // not included.
        return server.requests().stream().filter("POST tool-activity-service/api/seven/index"::equals).count();
    }

    /**
     * Returns the Boolean from the success callback. onFail records nothing, so only a success
     * ends the wait.
     */
    private Object entrance(SevenDayManager manager) {
        AtomicReference<Object> shown = new AtomicReference<>();
        manager.fetchSevenDayEntrance(new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                shown.set(show);
            }

            @Override
            public void onFail(CommonServerError error) {
            }
        });
        TestServer.await(() -> shown.get() != null);
        return shown.get();
    }

    @Test
    public void sevenDayEntranceIsAskedOnceADay() {
        assertEquals(true, entrance(SevenDayManager.getInstance(app)));
        assertEquals(true, entrance(SevenDayManager.getInstance(app)));
        // Two calls on the same day send only one index request, so the second answer is served
        // without asking the server.
        assertEquals(1, indexRequests());

        // asked earlier today, in the morning or at night: not asked again
        Calendar today = Calendar.getInstance();
        // Hour 0 and hour 23 of today's date are stored as the last request time, and both must
        // count as today. Each call passes a new ContextWrapper rather than the same app object.
        for (int hour : new int[]{0, 23}) {
            today.set(Calendar.HOUR_OF_DAY, hour);
            SpUtils.putLong("last_time_request_seven_day_entrance", today.getTimeInMillis());
            entrance(SevenDayManager.getInstance(new ContextWrapper(app)));
        }
        assertEquals(1, indexRequests());

        // Moving back one day from the 23:00 time gives yesterday evening, which must trigger a
        // second index request.
        today.add(Calendar.DAY_OF_YEAR, -1);
        SpUtils.putLong("last_time_request_seven_day_entrance", today.getTimeInMillis());
        entrance(SevenDayManager.getInstance(new ContextWrapper(app)));
        assertEquals(2, indexRequests());
    }

    @Test
    public void sevenDayUploadCountsTheWatchedSeconds() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        SevenDayManager manager = SevenDayManager.getInstance(app);
        manager.loadAdIds(new NetworkResultHelper<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> ids) {
                answer.set(ids);
            }

            @Override
            public void onFail(CommonServerError error) {
                answer.set(error);
            }
        });
        TestServer.await(() -> answer.get() != null);
        // The ids are expected in the order the server sends them.
        assertEquals("[1202, 17]", answer.get().toString());

        // The holder is cleared so the next await waits for the upload's answer and not the ids
        // already stored.
        answer.set(null);
        String times = new JSONObject().put("adId", 1202).put("endTime", 31000).put("startTime", 1000).toString();
        manager.uploadVideoTime(new VideoTimeBean(new VideoTimeBean.CodeBean(EncodeUtils.signRequestBody(times))),
                new NetworkResultHelper<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        answer.set(data);
                    }

                    @Override
                    public void onFail(CommonServerError error) {
                        answer.set(error);
                    }
                });
        TestServer.await(() -> answer.get() != null);
        // The success data is expected to arrive as a fastjson JSONObject with an int "seconds"
        // field.
        assertEquals(30, ((com.alibaba.fastjson.JSONObject) answer.get()).getIntValue("seconds"));
    }
}
