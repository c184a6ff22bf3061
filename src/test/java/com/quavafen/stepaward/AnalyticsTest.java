/*
 * Robolectric tests for the Sensors analytics wrapper against the stub server: nothing is tracked
 * before privacy consent, and after it events carry super properties for channel, product, login
 * state and the server's A/B group. They also check how server attributes are filtered and
 * truncated, that ABTestManager getters follow the server's flags, and that the channel comes from
 * an APK entry or a default. Each test starts the server in setUp and stops it in tearDown.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavafen.stepaward.module.debug.SwitchEnvironmentActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import account.AccountDataManager;
import app.analytics2.SensorsAnalytics;
import app.api.ABTestManager;
import app.channel.PrefsStore;
import channel.ChannelHelper;
import server.StubServer;

/**
 * Sensors analytics with the privacy consent, the A/B flags and the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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

    /**
     * The newest tracked event, or null when nothing has been tracked.
     */
    private static JSONObject lastEvent() {
        List<JSONObject> events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    /** Consent as the privacy dialog gives it; waits for the server's attributes to register. */
    private JSONObject agreeAndTrack(String event) throws Exception {
        PrefsStore.setPrivacyAgree(true);
        SensorsAnalytics.enableDataCollection(app);
        TestServer.await(() -> server.requests().contains("POST tool-step-service/api/common/shenceAttribute"));
        // Attributes register only after the POST answers, so events tracked earlier may lack
        // ab_group; tracking is retried until one carries it.
        TestServer.await(() -> {
            SensorsAnalytics.track(event, null);
            return lastEvent().optJSONObject("properties").has("ab_group");
        });
        return lastEvent();
    }

    @Test
    public void consentOffTracksNothingAndConsentOnTracksWithSuperProperties() throws Exception {
        // Before consent even a page click leaves the tracked list empty.
        SensorsAnalytics.trackPageClick("mine", "withdraw");
        assertTrue(SensorsDataAPI.sharedInstance().getTrackedEvents().isEmpty());

        JSONObject event = agreeAndTrack("app_click");
        JSONObject properties = event.getJSONObject("properties");
        // b_channel is 3160002, the same value ChannelHelper returns without an APK channel entry,
        // while s_channel follows whatever ChannelHelper returns.
        assertEquals("3160002", properties.getString("b_channel"));
        assertEquals("50009", properties.getString("prd_id"));
        assertEquals(ChannelHelper.getChannel(app), properties.getString("s_channel"));
        assertEquals(AccountDataManager.isLoggedIn(app), properties.getBoolean("is_login"));
        assertEquals("A", properties.getString("ab_group"));
        // distinct_id begins with a fixed prefix that includes the prd_id 50009.
        assertTrue(event.getString("distinct_id").startsWith("17305_50009_"));

        // each start of the app reports the retention callback
        Robolectric.setupActivity(SwitchEnvironmentActivity.class);
        assertTrue(SensorsDataAPI.sharedInstance().getTrackedEvents().toString().contains("\"$AppStart\""));
        TestServer.await(() -> server.requests().contains("GET tool-step-service/api/common/retentionCallback"));
        assertTrue(server.requests().contains("GET tool-step-service/api/common/retentionCallback"));
    }

    @Test
    public void serverAttributesAreFilteredAndLongValuesTruncated() throws Exception {
        // LinkedHashMap keeps insertion order, so the server sends the attributes as listed.
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("ab_group", "B");
        // A key beginning with a digit is dropped.
        attributes.put("1bad", "x");
        // 900 copies of 10 characters make 9000, which is cut to 8192 characters ending in "$".
        attributes.put("note", String.join("", Collections.nCopies(900, "0123456789")));
        server.settings().put("shenceAttribute", attributes);

        JSONObject properties = agreeAndTrack("app_click").getJSONObject("properties");
        // The server's B replaces the A seen in the first test.
        assertEquals("B", properties.getString("ab_group"));
        assertFalse(properties.has("1bad"));
        assertEquals(8192, properties.getString("note").length());
        assertTrue(properties.getString("note").endsWith("$"));
    }

    @Test
    public void abFlagsFromTheServerReachTheirGetters() {
        server.settings().put("signInRedPacketAb", true);
        server.settings().put("quitInsertScreenAbValue", false);
        ABTestManager.fetchConfig();
        // The fetch answers asynchronously, so the test polls until both flags have arrived.
        TestServer.await(() -> ABTestManager.isSignInTransitionEnabled() && ABTestManager.isExitPopupEnabled());
        assertTrue(ABTestManager.isSignInTransitionEnabled());
        // the server's false turns the exit pop-up on
        assertTrue(ABTestManager.isExitPopupEnabled());
    }

    @Test
    public void channelComesFromTheApkEntryOrTheDefault() throws Exception {
        // channelEntry caches the channel; setting it to null makes the next getChannel read it
        // again.
        Field entry = ChannelHelper.class.getDeclaredField("channelEntry");
        entry.setAccessible(true);
        entry.set(null, null);
        assertEquals("3160002", ChannelHelper.getChannel(app));

        // A temporary APK holding only the entry META-INF/channel_1234_a; the channel is the part
        // after "channel_".
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/channel_1234_a"));
            zip.closeEntry();
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        entry.set(null, null);
        try {
            assertEquals("1234_a", ChannelHelper.getChannel(app));
        } finally {
            // The cache is cleared and the file deleted even when the assertion fails, so later
            // reads start from scratch.
            entry.set(null, null);
            apk.delete();
        }
    }
}
