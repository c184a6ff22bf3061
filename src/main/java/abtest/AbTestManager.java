/*
 * Holds process-wide A/B flags for a newbie-reward loading screen, an open-screen experiment and
 * an exit dialog. Each flag is filled by its own request through ABTestApi. Callers take the
 * single instance from getInstance, start a request, and then read the result through a getter or
 * a callback. Until a request succeeds, the flags stay false and the open-screen time keeps its
 * default. Every flag is stored as the negation of the server's boolean, so a server value of true
 * means the local experiment is off. Results arrive asynchronously and are written into plain
 * fields shared by all later readers.
 */
package abtest;

import android.content.Context;

import app.api.ABTestApi;

import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.utils.Logger;

import org.json.JSONObject;

import java.util.List;

public class AbTestManager {

    private static AbTestManager instance;

    private AbTestManager() {
        // empty constructor
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AbTestManager getInstance() {
        if (instance == null) {
            instance = new AbTestManager();
        }

        return instance;
    }

    private boolean newbieRewardAb = false;
    private boolean openScreenAb = false;
    /**
     * Open-screen duration in milliseconds, 10,000 by default; it is replaced only when the
     * open-screen experiment comes back on.
     */
    private long openScreenTime = 10 * 1000;
    private boolean exitDialogAb = false;
    private ExitDialogConfigBean.RetainActivitiesConfigBean retainActivitiesConfig;
    private ABTestApi configRequest;

    public void requestNewbieRewardAb(Context context) {
        new ABTestApi(context).fetchNewFrameAbValue(new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // A server value of true is stored as false and the reverse; a failed request only
                // logs and leaves the previous value in place.
                setNewbieRewardAb(!response);
            }

            @Override
            public void onFail(CommonServerError error) {
                Logger.log("debugtag", "请求新手奖励loading ab失败");
            }
        });
    }

    public boolean isNewbieRewardAb() {
        return newbieRewardAb;
    }

    public void setNewbieRewardAb(boolean newbieRewardAb) {
        this.newbieRewardAb = newbieRewardAb;
    }

    public interface OpenScreenCallback {
        void onResult(boolean openScreenAb);
    }

    /**
     * The success lambda hands the raw JSON to parseOpenScreenAb, and the error lambda reports
     * false through the same callback.
     */
    public void requestOpenScreenAb(Context context, OpenScreenCallback callback) {
        new ABTestApi(context)
                .fetchPandaStepAbValue(response -> parseOpenScreenAb(callback, response),
                        error -> onOpenScreenError(callback, error));
    }

    private void parseOpenScreenAb(OpenScreenCallback callback, JSONObject response) {
        try {
            if (response != null) {
                JSONObject objData = response.optJSONObject("data");
                if (objData != null) {
                    // Example: data {pandaStepAb:false, openScreenTime:5000} gives openScreenAb
                    // true and openScreenTime 5000. With pandaStepAb true the flag is false and
                    // the time keeps its old value. A missing pandaStepAb reads as false, so the
                    // flag turns on, and a missing openScreenTime reads as 0 through optLong.
                    setOpenScreenAb(!objData.optBoolean("pandaStepAb"));
                    if (openScreenAb) {
                        this.openScreenTime = objData.optLong("openScreenTime");
                    }

                    callback.onResult(openScreenAb);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the response or its data object is null, or when parsing threw; the
        // callback then reports false.
        callback.onResult(false);
    }

    /**
     * The Volley error is not inspected, so any network failure reports false.
     */
    private static void onOpenScreenError(OpenScreenCallback callback, VolleyError error) {
        callback.onResult(false);
    }

    public boolean isOpenScreenAb() {
        return openScreenAb;
    }

    public void setOpenScreenAb(boolean openScreenAb) {
        this.openScreenAb = openScreenAb;
    }

    /**
     * 获取开屏时长
     *
     * @return long 单位ms
     */
    public long getOpenScreenTime() {
        return openScreenTime;
    }

    public interface ExitDialogCallback {
        void onResponse(boolean exitDialogAb);
    }

    public void requestExitDialogAb(Context context, ExitDialogCallback callback) {
        // Unlike the open-screen request, a null response or a failure produces no callback at
        // all, so a caller waiting on it gets no answer in those cases.
        new ABTestApi(context).fetchHappyStepAbValue(new NetworkResultHelper<ExitDialogConfigBean>() {
            @Override
            public void onSuccess(ExitDialogConfigBean response) {
                if (response != null) {
                    setExitDialogAb(!response.isHappyStepAb());
                    // When the experiment comes back off, the stored retain config is left as it
                    // was.
                    if (exitDialogAb) {
                        // Only the first retain-activities entry is kept; with none the config is null.
                        List<ExitDialogConfigBean.RetainActivitiesConfigBean> configs = response.getRetainActivitiesConfig();
                        setRetainActivitiesConfig(configs == null || configs.isEmpty() ? null : configs.get(0));
                        Logger.log("ExitDialogAB", "response = " + response.toString());
                    } else {
                        Logger.log("ExitDialogAB", "退出弹窗 = 原流程");
                    }
                    // The callback runs after the retain config is stored, so a listener can read
                    // getRetainActivitiesConfig.
                    callback.onResponse(exitDialogAb);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                Logger.log("ExitDialogAB error", error.toString());
            }
        });
    }

    public boolean isExitDialogAb() {
        return exitDialogAb;
    }

    public void setExitDialogAb(boolean exitDialogAb) {
        this.exitDialogAb = exitDialogAb;
    }

    public ExitDialogConfigBean.RetainActivitiesConfigBean getRetainActivitiesConfig() {
        return retainActivitiesConfig;
    }

    public void setRetainActivitiesConfig(ExitDialogConfigBean.RetainActivitiesConfigBean retainActivitiesConfig) {
        this.retainActivitiesConfig = retainActivitiesConfig;
    }
}
