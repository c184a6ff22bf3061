/*
 * Wraps the seven-day activity endpoints: a cached list of ad ids, a video time upload, a product
 * and version fetch, and a once-a-day entrance check. getInstance keeps one instance per Context
 * in a WeakHashMap, so each cache belongs to the instance of that Context. The entrance check
 * keeps its last answer both in fields and in SpUtils. It asks the server only when the saved
 * request time falls on a different calendar day from now.
 */
package sevenday;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.utils.SpUtils;
import com.quavafen.stepaward.module.adrecord.consumer.bean.SevenIndexBean;
import com.quavafen.stepaward.module.adrecord.consumer.bean.VideoTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import app.api.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenDayManager extends BaseApi {

	/**
	 * Keyed by Context, so each distinct Context gets its own instance and its own caches;
	 * getInstance is synchronized so two threads cannot create two instances for one Context.
	 */
	private static WeakHashMap<Context, SevenDayManager> INSTANCES = new WeakHashMap<>();

	private SevenDayManager(Context context) {
		super(context);
	}

	public static synchronized SevenDayManager getInstance(Context context) {
		if (INSTANCES.get(context) != null) {
			return INSTANCES.get(context);
		}
		SevenDayManager instance = new SevenDayManager(context);
		INSTANCES.put(context, instance);
		return instance;
	}

	/**
	 * Null until the first successful parse; after that, loadAdIds answers from it with no
	 * request. Calls made before the first response each send their own request.
	 */
	private ArrayList<Integer> mAdIdList;

	public void loadAdIds(NetworkResultHelper<List<Integer>> helper) {
		if (mAdIdList != null) {
			helper.onSuccess(mAdIdList);
			return;
		}
		String api = RequestParams.getBaseUrl() + "tool-activity-service/api/seven/adSpace";
		enqueue(api, METHOD_GET, true, null, new NetworkResultHelper<String>() {
			@Override
			public void onSuccess(String response) {
				parseAdIds(response);
			}

			@Override
			public void onFail(CommonServerError error) {
				helper.onFail(error);
			}

			public void parseAdIds(String response) {
				try {
					JSONObject object = new JSONObject(response);
					ArrayList<Integer> result = new ArrayList<>();
					// getJSONArray throws if "adIdList" is missing or not an array, and getInt
					// throws on a non-numeric entry; both end in onFail(null) and leave the cache
					// unset.
					JSONArray array = object.getJSONArray("adIdList");
					for (int i = 0; i < array.length(); ++i) {
						result.add(array.getInt(i));
					}

					mAdIdList = result;

					helper.onSuccess(result);
				} catch (Exception e) {
					e.printStackTrace();
					helper.onFail(null);
				}
			}
		});
	}

	public void uploadVideoTime(VideoTimeBean bean, NetworkResultHelper<Object> helper) {
		JSONObject object = null;
		try {
			// The bean is serialized with Gson and reparsed as a JSONObject; on a JSONException
			// the upload is dropped and helper gets no callback.
			object = new JSONObject(GsonUtils.toJson(bean));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		Log.d("ZKX", "uploadVideoTime: [数据]" + object.toString());
		String api = RequestParams.getBaseUrl() + "tool-activity-service/api/seven/upload";
		enqueue(api, METHOD_POST, true, object, helper);
	}

	public void fetchProductVersion(NetworkResultHelper<Object> helper) {
		String api = RequestParams.getBaseUrl() + "tool-activity-service/api/seven/prdIdAndVersion";
		enqueue(api, METHOD_GET, true, null, helper);
	}

	private boolean mLoaded = false;
	private long mLastRequestTime = 0;
	private boolean mEntranceStatus = false;

	public synchronized void fetchSevenDayEntrance(NetworkResultHelper<Boolean> helper) {
		boolean lastRequestIsTheSameDay = false;
		boolean show = false;
		try {
			long time;
			// The first call loads the saved time and flag from SpUtils into fields; later calls
			// use the fields, which handleIndex also updates after each successful request.
			if (mLoaded) {
				time = mLastRequestTime;
				show = mEntranceStatus;
			} else {
				time = SpUtils.getLong("last_time_request_seven_day_entrance");
				show = SpUtils.getBoolean("is_show_seven_day_entrance", false);

				mLoaded = true;
				mLastRequestTime = time;
				mEntranceStatus = show;
			}

			Calendar nowCalendar = Calendar.getInstance();
			Calendar lastCalendar = Calendar.getInstance();
			lastCalendar.setTimeInMillis(time);
			// Both calendars are cut to midnight so equals compares only the date; for example, a
			// save at 23:50 yesterday against now at 00:10 gives different days and triggers a
			// request.
			nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
			nowCalendar.set(Calendar.MILLISECOND, 0);
			nowCalendar.set(Calendar.MINUTE, 0);
			nowCalendar.set(Calendar.SECOND, 0);

			lastCalendar.set(Calendar.HOUR_OF_DAY, 0);
			lastCalendar.set(Calendar.MILLISECOND, 0);
			lastCalendar.set(Calendar.MINUTE, 0);
			lastCalendar.set(Calendar.SECOND, 0);

			lastRequestIsTheSameDay = nowCalendar.equals(lastCalendar);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!lastRequestIsTheSameDay) {
			String api = RequestParams.getBaseUrl() + "tool-activity-service/api/seven/index";
			enqueue(api, METHOD_POST, true, null, new NetworkResultHelper<SevenIndexBean>() {
				@Override
				public void onSuccess(SevenIndexBean bean) {
					handleIndex(bean);
				}

				@Override
				public void onFail(CommonServerError error) {
					// A failed request answers false without saving anything, so the next call
					// asks the server again.
					helper.onSuccess(false);
				}

				public void handleIndex(SevenIndexBean bean) {
					boolean show = bean.isShowEntrance();
					helper.onSuccess(show);

					// The saved time is when the response arrived, and the helper hears the result
					// before it is stored.
					long now = new Date().getTime();
					SpUtils.putLong("last_time_request_seven_day_entrance", now);
					SpUtils.putBoolean("is_show_seven_day_entrance", show);

					mLoaded = true;
					mLastRequestTime = now;
					mEntranceStatus = show;
				}
			});
		} else {
			helper.onSuccess(show);
		}
	}
}
