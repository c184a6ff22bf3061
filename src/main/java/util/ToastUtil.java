/*
 * Shows messages through a single shared Toast run via DelayExecutor. The Toast is created on
 * first use and afterwards only has its text replaced, so every message reuses the same Toast
 * object.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import executor.DelayExecutor;

public class ToastUtil {

	private static Toast toast;

	/**
	 * 显示Toast
	 */
	public static void show(Context context, String msg) {
		showToast(context, msg, false);
	}

	public static void showToast(final Context context, final String msg, boolean useThread) {
		DelayExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (null == toast) {
					synchronized (ToastUtil.class) {
						if (null == toast) {
							// The application context is used so the cached Toast does not keep an
							// Activity reachable.
							toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
						}
					}
				}
				toast.setText(msg);
				toast.show();
			}
		}, useThread);
	}
}
