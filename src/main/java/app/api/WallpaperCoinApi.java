/*
 * Two POSTs for dynamic wallpaper coin rewards: one sends the phone brand to get the award info,
 * and the other claims a given number of coins. Both wrap their fields in a data object.
 */
package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.dynwallpaper.DynWallpaperABBean;

import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceUtils;

/***
 * 描述：动态壁纸接口类
 ***/
public class WallpaperCoinApi extends BaseApi {

    public WallpaperCoinApi(Context context) {
        super(context);
    }

    /**
     * 获取动态壁纸金币奖励信息
     */
    public void fetchWallpaperCoinAwardInfo(NetworkResultHelper<DynWallpaperABBean> listener) {
        // The request is sent even if building the body fails, in which case data is empty or
        // partly filled.
        JSONObject data = new JSONObject();
        try {
            String brand = DeviceUtils.getPhoneBrand();
            JSONObject bodyData = new JSONObject();
            // A null brand is sent as an empty string, so the phoneBrand key is always present.
            bodyData.put("phoneBrand", brand != null ? brand : "");
            data.put("data", bodyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("currency-service-api/api/wallpaperCoinAward/getWallpaperCoinAwardInfo", METHOD_POST, data, listener);
    }

    /**
     * 获取动态壁纸的奖励
     *
     * @param rewardCoin 奖励的金币数量
     */
    public void receiveWallpaperAward(NetworkResultHelper<Object> listener, int rewardCoin) {
        // For example, rewardCoin 30 sends {"data":{"receiveCoinCount":30}}.
        JSONObject object = new JSONObject();
        try {
            JSONObject bodyData = new JSONObject();
            bodyData.put("receiveCoinCount", rewardCoin);
            object.put("data", bodyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("currency-service-api/api/wallpaperCoinAward/receiveAward", METHOD_POST, object, listener);
    }

}
