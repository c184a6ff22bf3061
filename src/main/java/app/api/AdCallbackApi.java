/*
 * Posts an empty body to the watch-ad callback endpoint under the base URL. The listener is a raw
 * NetworkResultHelper, so parseResponse takes the payload type from the generic interface declared
 * by the listener's own class.
 */
package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/***
 * 描述：广告回调类
 ***/
public class AdCallbackApi extends BaseApi {

    public AdCallbackApi(Context context) {
        super(context);
    }

    public AdCallbackApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    public void reportWatchAdCallback(NetworkResultHelper listener) {
        request("tool-step-service/api/newUserCoin/watchAdCallBack", METHOD_POST, null, listener);
    }
}
