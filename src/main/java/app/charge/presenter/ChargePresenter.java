/*
 * Loads the charging-coin configuration, the A/B setting, coin updates and the reminder state
 * through ChargeApi, and hands each result to a ChargeView. Each load method fires a request, and
 * a private callback turns the JSON response into view calls, passing null or defaults when the
 * payload is missing. The one piece of shared state is the config from the last successful A/B
 * load, which the info request falls back to when it fails. The lifecycle hooks do nothing.
 */
package app.charge.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.charge.ChargeHelper;
import com.quavafen.stepaward.module.charge.model.bean.RespChargeReminderAb;
import com.youbale.chargelibrary.bean.ChargeConfig;

import app.charge.api.ChargeApi;
import app.charge.view.ChargeView;
import app.mvp.Lifecycle;

import org.json.JSONObject;

public class ChargePresenter implements Lifecycle {

    private ChargeApi api;

    private ChargeView view;

    /**
     * Set only by a successful onChargeAb and read by onChargeInfoError as a fallback.
     */
    private ChargeConfig chargeConfig;

    public ChargePresenter(Context context, ChargeView view) {
        this.view = view;
        this.api = new ChargeApi(context);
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

    public void loadChargeInfo() {
        if (api == null) {
            return;
        }

        api.getChargeInfo(this::onChargeInfo, this::onChargeInfoError);
    }

    /**
     * A "data" key that is absent or JSON null yields a null config; otherwise the data object is
     * mapped onto ChargeConfig with fastjson. Unlike onChargeAb, the result is not cached in the
     * field.
     */
    private void onChargeInfo(JSONObject response) {
        if (ChargeHelper.isDebugMode()) {
            Log.e("ChargeHelper", "response" + response.toString());
        }
        ChargeConfig chargeConfig = null;
        if (response != null && !response.isNull("data")) {
            JSONObject data = response.optJSONObject("data");
            chargeConfig = JSON.parseObject(data.toString(), ChargeConfig.class);
        }

        if (view != null) {
            view.showChargeConfig(chargeConfig);
        }
    }

    /**
     * On failure the view still gets a config: the one cached by an earlier successful A/B load,
     * or null if none has succeeded yet.
     */
    private void onChargeInfoError(VolleyError error) {

        if (view != null) {
            if (chargeConfig != null) {
                view.showChargeConfig(chargeConfig);
            } else {
                view.showChargeConfig(null);
            }
        }
    }

    public void loadChargeAb() {
        if (api == null) {
            return;
        }

        api.getChargeAb(this::onChargeAb, this::onChargeAbError);
    }

    /**
     * Parses the same way as onChargeInfo but also caches the result, so a later info failure can
     * reuse it.
     */
    private void onChargeAb(JSONObject response) {
        ChargeConfig chargeConfig = null;
        if (response != null && !response.isNull("data")) {
            JSONObject data = response.optJSONObject("data");
            chargeConfig = JSON.parseObject(data.toString(), ChargeConfig.class);
            this.chargeConfig = chargeConfig;
        }

        if (view != null) {
            view.showChargeAb(chargeConfig);
        }
    }

    private void onChargeAbError(VolleyError error) {

        if (view != null) {
            view.showChargeAb(null);
        }
    }

    public void updateCharge(String chargeCoinAes) {
        if (api == null) {
            return;
        }
        api.updateCharge(chargeCoinAes, this::onUpdateCharge, this::onUpdateChargeError);
    }

    /**
     * Any non-null "data" counts as success. reachLimit defaults to false, but remainCoin has no
     * default, so a missing value gives NaN from optDouble. Example:
     * {"data":{"reachLimit":true,"remainCoin":12.5}} becomes showCoinStatus(true, true, 12.5f),
     * while no data gives (false, false, 0.0f).
     */
    private void onUpdateCharge(JSONObject response) {
        if (ChargeHelper.isDebugMode()) {
            Log.e("ChargeHelper", "response " + response.toString());
        }
        boolean reachLimit = false;
        JSONObject data;
        float remainCoin = 0.0f;
        boolean status = false;
        if (response != null && !response.isNull("data")) {
            status = true;
            data = response.optJSONObject("data");
            reachLimit = data.optBoolean("reachLimit", false);
            remainCoin = (float) data.optDouble("remainCoin");
        }

        if (view != null) {
            view.showCoinStatus(status, reachLimit, remainCoin);
        }
    }

    private void onUpdateChargeError(VolleyError error) {
        if (ChargeHelper.isDebugMode()) {
            Log.e("ChargeHelper", "response error" + error.getLocalizedMessage());
        }
        if (view != null) {
            view.showError(false);
        }
    }

    public void refreshView() {
        if (api == null) {
            return;
        }
        view.hideLoading();
    }

    /**
     * 查询充电金币ab实验状态
     */
    public void loadChargeAbValue() {
        if (api == null) {
            return;
        }

        // onSuccess casts the result to RespChargeReminderAb, so the request layer must deliver
        // that type. Failures are ignored and the view receives nothing.
        api.queryChargeAbValue(new NetworkResultHelper() {
            @Override
            public void onSuccess(Object o) {
                deliverReminder((RespChargeReminderAb) o);
            }

            public void deliverReminder(RespChargeReminderAb reminderAb) {
                if (view != null) {
                    view.showReminder(reminderAb);
                }
            }

            @Override
            public void onFail(CommonServerError commonServerError) {

            }
        });
    }
}
