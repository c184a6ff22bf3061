/*
 * Checks that UserApi requests reach the StubServer and come back typed. my/info returns a
 * UserInfo for logged-out and logged-in sessions, and a refused withdraw arrives as a
 * CommonServerError through onFail. The host chosen on SwitchEnvironmentActivity becomes the
 * target of the next request. A fresh server is started before each test and stopped after it.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.module.debug.SwitchEnvironmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import account.AccountDataManager;
import app.api.UserApi;
import server.StubServer;

/**
 * Requests go through BaseApi to the host of the environment setting and come back typed.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserInfo fetchMyInfo() {
        // The callback may run off the test thread, so the result crosses over in an
        // AtomicReference. onFail is empty, so a failed request leaves the wait below without a
        // result.
        AtomicReference<UserInfo> result = new AtomicReference<>();
        new UserApi(RuntimeEnvironment.getApplication()).fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                result.set(data);
            }

            @Override
            public void onFail(CommonServerError error) {
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void myInfoComesBackTypedLoggedInAndOut() {
        // Before any token is saved in this test, the answer is a UserInfo with isLogin false.
        assertFalse(fetchMyInfo().isLogin());

        AccountDataManager.saveToken(RuntimeEnvironment.getApplication(), server.issueToken("小明"));
        UserInfo info = fetchMyInfo();
        assertTrue(info.isLogin());
        assertEquals("小明", info.getNickName());
    }

    @Test
    public void refusedAnswerReachesOnFailWithCodeAndMsg() throws Exception {
        AccountDataManager.saveToken(RuntimeEnvironment.getApplication(), server.issueToken("小红"));
        AtomicReference<CommonServerError> failure = new AtomicReference<>();
        // amount is the text bad instead of a number; the test expects code -1 and a non-empty
        // message in onFail.
        JSONObject body = new JSONObject().put("data", new JSONObject().put("amount", "bad"));
        new UserApi(RuntimeEnvironment.getApplication()).createWithdraw(body, new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(CommonServerError error) {
                failure.set(error);
            }
        });
        TestServer.await(() -> failure.get() != null);
        assertNotNull(failure.get());
        assertEquals(-1, failure.get().getCode());
        assertFalse(failure.get().getMsg().isEmpty());
    }

    @Test
    public void switchScreenChoiceIsWhereTheNextRequestGoes() {
        // A second server receives the switched requests; the finally block stops it even when an
        // assertion fails.
        StubServer other = StubServer.start();
        try {
            SwitchEnvironmentActivity activity = Robolectric.setupActivity(SwitchEnvironmentActivity.class);
            RadioButton rb1 = activity.findViewById(R.id.rb1);
            // the button saves the label of the checked choice as the host
            rb1.setText(other.baseUrl());
            // performClick checks the radio button, so the switch button saves its label.
            rb1.performClick();
            // A wait whose condition already holds, placed between checking the choice and
            // pressing switch.
            TestServer.await(() -> true);
            activity.findViewById(R.id.switch_btn).performClick();

            fetchMyInfo();
            // my/info goes out as a POST, and only to the chosen server.
            assertTrue(other.requests().contains("POST tool-step-service/api/my/info"));
            assertFalse(server.requests().contains("POST tool-step-service/api/my/info"));
        } finally {
            other.stop();
        }
    }
}
