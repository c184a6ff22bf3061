/*
 * Two widget-related server calls on BaseApi, each passing an Integer result to the helper.
 * getTotalStepDay fetches the total step day count. setWallpaperNum sends a GET with an empty body
 * and returns the wallpaper set count. The constructor is protected, so callers outside the
 * package cannot create it.
 */
package widget;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import app.api.BaseApi;

import org.json.JSONObject;

public class WidgetApi extends BaseApi {
	protected WidgetApi(Context context) {
		super(context);
	}

	public void getTotalStepDay(NetworkResultHelper<Integer> helper) {
		String api = "tool-step-service/api/common/getTotalStepDay";
		request(api, null, helper);
	}

	public void setWallpaperNum(NetworkResultHelper<Integer> helper) {
		String api = "currency-service-api/api/common/wallpaper/setNum";
		JSONObject body = new JSONObject();
		request(api, METHOD_GET, body, helper);
	}
}
