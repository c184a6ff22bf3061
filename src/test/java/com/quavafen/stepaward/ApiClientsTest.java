/*
 * Robolectric tests that call API clients directly against the stub server, with a token issued
 * and saved in setUp so requests run as a logged-in user. Each callback stores its answer or its
 * error under one key in answers, and answer(key) polls until that key appears. An error stored
 * under a key then fails the cast or assertion that follows. Several requests are started before
 * any answer is awaited, so they run at the same time.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import account.AccountDataManager;
import app.ad.api.OutSideAdSwitchApi;
import app.ad.manager.OutSideAdSwitchManager;
import app.api.ABTestApi;
import app.api.AdCallbackApi;
import app.api.CoinClickApi;
import app.api.ImeiUrlApi;
import app.api.ReviewApi;
import app.api.SignApi;
import app.api.TimeStampApi;
import server.StubServer;

/**
 * The API clients nothing in this part calls yet: each sends its request to the server of the
 * environment setting and delivers the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {
    private StubServer server;
    private String token;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A ConcurrentHashMap, since callbacks write while the test thread polls.
     */
    private final Map<String, Object> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        // server.coins(token) later reads this user's balance.
        token = server.issueToken("接口用户");
        AccountDataManager.saveToken(app, token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object answer(String key) {
        // Waits through TestServer.await until a callback stores key; whether it was success or
        // failure is left to the caller's cast.
        TestServer.await(() -> answers.containsKey(key));
        return answers.get(key);
    }

    private static JSONObject data(Object answer) {
        // The "data" object of an org.json answer, or null when it has none.
        return ((JSONObject) answer).optJSONObject("data");
    }

    @Test
    public void coinAndDeviceClientsDeliverTheServersAnswers() throws Exception {
        // All five requests are sent before the first answer is awaited.
        new AdCallbackApi(app).reportWatchAdCallback(new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
                answers.put("ad", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("ad", error);
            }
        });
        new CoinClickApi(app).clickCoin(1, 7, 2, json -> answers.put("click", json), error -> answers.put("click", error));
        new ImeiUrlApi(app).uploadImei("860000000000001", "https://media.example/p", json -> answers.put("imei", json),
                error -> answers.put("imei", error));
        new OutSideAdSwitchApi(app).requestSwitch(8, json -> answers.put("switch", json), error -> answers.put("switch", error));
        new TimeStampApi(app).fetchAppbaseTimeStamp(new NetworkResultHelper<Long>() {
            @Override
            public void onSuccess(Long data) {
                answers.put("time", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("time", error);
            }
        });

        // The ad callback answers with a fastjson object, unlike the org.json answers of the other
        // clients.
        assertEquals(1000, ((com.alibaba.fastjson.JSONObject) answer("ad")).getIntValue("coin"));
        assertEquals(50, data(answer("click")).getInt("coin"));
        // 1050 matches the 1000 coins from the ad callback plus the 50 from the click.
        assertEquals(1050, server.coins(token));
        assertTrue(((JSONObject) answer("imei")).getBoolean("data"));
        assertEquals(5, data(answer("switch")).getInt("limitNum"));
        // The server's timestamp must lie within 60 seconds of the local clock.
        assertTrue(Math.abs((Long) answer("time") - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void outsideAdSwitchOfType8AlsoAsksForType7() {
        // A type-8 request is followed by a type-7 one; the await waits for 7, then the filter
        // checks that the two switch requests came in exactly that order.
        new OutSideAdSwitchManager(app).requestSwitch(8, app);
        TestServer.await(() -> server.requests().contains("POST scenead_core_service/api/outSideAd/outSideAdSwitch/7"));
        assertEquals("[POST scenead_core_service/api/outSideAd/outSideAdSwitch/8, "
                + "POST scenead_core_service/api/outSideAd/outSideAdSwitch/7]",
                server.requests().stream().filter(r -> r.contains("outSideAdSwitch")).collect(Collectors.toList()).toString());
    }

    @Test
    public void signAndReviewClientsDeliverTheServersAnswers() throws Exception {
        new SignApi(app).fetchSignInfo(new NetworkResultHelper<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData data) {
                answers.put("info", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("info", error);
            }
        });
        // updateSignInStatus(false) is answered with the string "false".
        new SignApi(app).updateSignInStatus(false, new NetworkResultHelper<String>() {
            @Override
            public void onSuccess(String data) {
                answers.put("status", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("status", error);
            }
        });
        // ReviewApi is reached through getInstance, unlike the other clients, which are built with
        // new.
        ReviewApi.getInstance(app).fetchNewReviewFakeTabStatus(new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                answers.put("review", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("review", error);
            }
        });

        // The sign info is checked only for its type.
        assertTrue(answer("info") instanceof SignResponseData);
        assertEquals("false", answer("status"));
        assertEquals(false, answer("review"));
    }

    @Test
    public void abTestClientDeliversTheExitAndOpenScreenSettings() throws Exception {
        ABTestApi api = new ABTestApi(app);
        // The open-screen answer and the exit-dialog config are fetched at once; 5000 and "再走一会儿"
        // come from the server unchanged, since this test sets nothing.
        api.fetchPandaStepAbValue(json -> answers.put("panda", json), error -> answers.put("panda", error));
        api.fetchHappyStepAbValue(new NetworkResultHelper<ExitDialogConfigBean>() {
            @Override
            public void onSuccess(ExitDialogConfigBean data) {
                answers.put("exit", data);
            }

            @Override
            public void onFail(CommonServerError error) {
                answers.put("exit", error);
            }
        });

        assertEquals(5000, data(answer("panda")).getInt("openScreenTime"));
        ExitDialogConfigBean exit = (ExitDialogConfigBean) answer("exit");
        // isHappyStepAb is true here, and the first retain entry supplies the title.
        assertTrue(exit.isHappyStepAb());
        assertEquals("再走一会儿", exit.getRetainActivitiesConfig().get(0).getJumpTitle());
    }
}
