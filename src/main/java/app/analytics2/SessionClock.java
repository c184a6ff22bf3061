/*
 * Holds one process-wide session start time in a static field; it reads 0 until
 * setSessionStartMillis is called.
 */
package app.analytics2;

public class SessionClock {

    private static long sessionStartMillis;

    public static long getSessionStartMillis() {
        return sessionStartMillis;
    }

    public static void setSessionStartMillis(long timestamp) {
        sessionStartMillis = timestamp;
    }
}
