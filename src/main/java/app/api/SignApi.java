/*
 * Sign-in requests. Fetching and updating sign-in info and counting today's sign-ins go through
 * the base-URL helpers, while signIn builds its host from DebugConfig.getDebugHost() via
 * RequestParams.buildBaseUrl. Every payload is parsed into the type declared by the listener.
 */
package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.business.test.DebugConfig;

/***
 * 描述：签到api类
 ***/
public class SignApi extends BaseApi {

    public SignApi(Context context) {
        super(context);
    }

    protected SignApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }


    /**
     * 请求签到信息
     *
     * @param listener 网络请求回调接口
     */
    public void fetchSignInfo(NetworkResultHelper<SignResponseData> listener)
            throws Exception {
        // The method declares throws Exception even though request declares no checked exception,
        // so callers must still catch it.
        request("tool-step-service/api/signInfo", METHOD_POST, null, listener);
    }

    /**
     * 更新签到方式
     *
     * @param status   签到方式
     * @param listener 网络请求回调接口
     */
    public void updateSignInStatus(boolean status, NetworkResultHelper<String> listener) {
        // The boolean is written into the query string as text, so true gives update?status=true;
        // the body stays empty.
        request("tool-step-service/api/signInfo/update?status=" + status, METHOD_GET, null, listener);
    }

    /**
     * 签到动作
     *
     * @param listener 网络请求回调接口
     */
    public void signIn(NetworkResultHelper<SignDialogRewardResData> listener) {
        // isVolley is true here, so an instance tag, if set, is attached.
        enqueue(RequestParams.buildBaseUrl(DebugConfig.getDebugHost()) + "scenead_core_service/api/signIn",
                METHOD_POST, true, null, listener);
    }

    public void countTodaySign(NetworkResultHelper<Object> listener) {
        request("tool-step-service/api/signInfo/countTodaySign", METHOD_GET, null, listener);
    }
}
