/*
 * Callers set the server time once on the singleton through setServerTime. After that,
 * getCurrentTime adds the stored offset to the time since boot; before it, getCurrentTime returns
 * the device wall clock.
 */
package util;

import android.os.SystemClock;

/**
 * 使用系统开机时间值对服务器时间校对.
 */
public class TimeSync {

	/**
	 * 是否已校对
	 */
	private boolean calibrated;

	private long timeOffset;

	private static volatile TimeSync instance;

	private TimeSync() {
	}

	public static TimeSync getInstance() {

		if (instance == null) {
			synchronized (TimeSync.class) {
				if (instance == null) {
					instance = new TimeSync();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取当前时间.该时间是由系统启动时间和一个偏移时间加在一起，使时间不受修改系统时间的影响
	 */
	public synchronized long getCurrentTime() {
		if (!calibrated) {
			return System.currentTimeMillis();
		} else {
			return SystemClock.elapsedRealtime() + timeOffset;
		}
	}

	/**
	 * 设置服务器当前时间，并校准偏移时间
	 */
	public synchronized long setServerTime(long currentTime) {
		// Example: a server time of 1,000,000 at 400 ms since boot gives an offset of 999,600; at
		// 1,400 ms since boot, getCurrentTime returns 1,001,000.
		this.timeOffset = currentTime - SystemClock.elapsedRealtime();
		this.calibrated = true;
		return currentTime;
	}

}
