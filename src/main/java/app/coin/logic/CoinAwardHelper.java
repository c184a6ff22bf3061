/*
 * Requests the award-coin amount and the award grant from the core service, building each URL from
 * the network config's base URL and issuing the POST through a request builder. Only the lookup
 * reports back: its response or failure ends in the listener's onCoinAwarded. The grant's outcome
 * goes to handlers with no body. The lifecycle hooks are empty.
 */
package app.coin.logic;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetConfig;
import com.obraren.sceneadsdk.base.net.NetRequest;

import app.coin.api.CoinAwardApi;
import app.coin.callback.CoinAwardListener;
import app.mvp.Lifecycle;

import org.json.JSONObject;

public class CoinAwardHelper implements Lifecycle {

    private CoinAwardApi api;

    private CoinAwardListener listener;

    public CoinAwardHelper(Context context, CoinAwardListener listener) {
        this.listener = listener;
        this.api = new CoinAwardApi(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 获取奖励金币
     */
    public void requestAwardCoin(Context context) {
        // Any exception while building or starting the request is printed and swallowed, so the
        // listener then hears nothing.
        try {
            String baseUrl = NetConfig.getBaseUrl();
            String url = baseUrl + "scenead_core_service/api/protect/getAwardCoin";
            NetRequest.with(context)
                    .params(new JSONObject())
                    .url(url)
                    .method(Request.Method.POST)
                    .success(this::handleAwardResponse)
                    .error(this::handleAwardError)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发放奖励金币
     */
    public void submitAwardCoin(Context context) {
        try {
            String baseUrl = NetConfig.getBaseUrl();
            String url = baseUrl + "scenead_core_service/api/protect/awardCoin";
            NetRequest.with(context)
                    .params(new JSONObject())
                    .url(url)
                    .method(Request.Method.POST)
                    .success(CoinAwardHelper::onAwardSucceeded)
                    .error(CoinAwardHelper::onAwardFailed)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onAwardFailed(VolleyError error) {
    }

    private static void onAwardSucceeded(JSONObject response) {

    }

    /**
     * A failed lookup still reports a reward: 300 coins with the toast on.
     */
    private void handleAwardError(VolleyError error) {
        if (listener != null) {
            listener.onCoinAwarded(300, true);
        }
    }

    /**
     * Reads top-level fields: a missing "coin" gives 0 and a missing "award" gives true. So {}
     * reports (0, true) and {"coin":50,"award":false} reports (50, false). A null response falls
     * back to (300, true), as an error does.
     */
    private void handleAwardResponse(JSONObject response) {
        if (response != null) {
            int coin = response.optInt("coin", 0);

            boolean status = response.optBoolean("award", true);

            if (listener != null) {
                listener.onCoinAwarded(coin, status);
            }
        } else {
            if (listener != null) {
                listener.onCoinAwarded(300, true);
            }
        }
    }
}
