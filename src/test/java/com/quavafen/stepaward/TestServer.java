package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.business.test.EnvironmentConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the replacement server and points the app's environment setting at it.
 */
public class TestServer {

    public static StubServer start() {
        StubServer server = StubServer.start();
        EnvironmentConfig.setApiHost(RuntimeEnvironment.getApplication(), server.baseUrl());
        EnvironmentConfig.setWebHost(RuntimeEnvironment.getApplication(), server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive there), at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
