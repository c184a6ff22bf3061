/*
 * Drives step submission and lookup through StepApi. Submission chains two calls: it fetches a
 * business id, encrypts "step_businessId" with CryptoUtils and uploads the result, then notifies
 * the web page through SceneAdSdk when the server answers with a true success. Lookup reports the
 * server's step count to StepCallback and retries on an error or missing data, sharing retryCount
 * across attempts. The lifecycle methods do nothing.
 */
package app.step;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.utils.CryptoUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

import app.mvp.Lifecycle;
import app.stepcallback.StepCallback;

/**
 * 步数控制器：处理步数上传/查询
 */
public class StepPresenter implements Lifecycle {

    private StepApi api;
    private StepCallback callback;
    /**
     * Counts query attempts, including the first. retryQuery stops once this reaches 6, so one
     * query sends at most six requests; an answer starts the count again.
     */
    private int retryCount = 1;

    public StepPresenter(Context context, StepCallback callback) {
        this.api = new StepApi(context);
        this.callback = callback;
    }

    /**
     * For example, step 5000 with business id "abc" encrypts "5000_abc". A missing or empty id, an
     * encryption failure or a network error ends the chain silently.
     */
    public void fetchAndSubmitStep(final int step) {
        api.fetchBusinessId(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null || response.isNull("data")) {
                    return;
                }
                String businessId = response.optString("data");
                if (!TextUtils.isEmpty(businessId)) {
                    try {
                        String encrypted = CryptoUtils.getInstance()
                                .encrypt(step + "_" + businessId, "utf-8");
                        submitStep(encrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void submitStep(String encryptedStep) {
        api.uploadStep(encryptedStep, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only an explicit true "success" sends the changeStep message; a missing or false
                // flag is ignored.
                if (response != null && !response.isNull("success") && response.optBoolean("success")) {
                    SceneAdSdk.notifyWebPageMessage("AppStepTag", "changeStep");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public void queryUserStep() {
        api.fetchUserStep(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null || response.isNull("data")) {
                    retryQuery();
                    return;
                }
                // Resetting the count gives the next query its full set of attempts.
                retryCount = 1;
                // optInt yields 0 when "data" is not a number.
                int data = response.optInt("data");
                if (callback != null) {
                    callback.onStepLoaded(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                retryQuery();
            }
        });
    }

    private void retryQuery() {
        // Retries are sent at once with no delay. After a final failure the count stays at 6, so a
        // later query that fails reports onRetryFailed immediately until some answer resets the
        // count.
        if (retryCount < 6) {
            retryCount++;
            queryUserStep();
        } else if (callback != null) {
            callback.onRetryFailed();
        }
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
}
