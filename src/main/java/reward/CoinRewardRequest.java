/*
 * Posts a coin amount through BaseApi.request, with the result delivered to the helper as a
 * Boolean.
 */
package reward;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.BaseApi;

/**
 * 开启权限后领取 H5 许诺的现金豆。
 */
public class CoinRewardRequest extends BaseApi {

    public CoinRewardRequest(Context context) {
        super(context);
    }

    /**
     * 服务器答 true 表示已发放（每人一次）
     */
    public void requestReward(int coin, NetworkResultHelper<Boolean> helper) {
        JSONObject body = new JSONObject();
        try {
            // The body is {"data":{"coin":n}}; a JSONException is only printed, and the request is
            // still sent with whatever the body holds.
            body.put("data", new JSONObject().put("coin", coin));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("tool-step-service/api/permission/requestReward", METHOD_POST, body, helper);
    }
}
