/*
 * Fetches the server time as a Long from two services, each with a GET and an empty body; the two
 * methods differ only in the service path.
 */
package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/**
 * 获得web端的时间戳
 */
public class TimeStampApi extends BaseApi {

    public TimeStampApi(Context context) {
        super(context);
    }

    public void fetchTimeStamp(NetworkResultHelper<Long> listener) {
        request("tool-step-service/api/common/getTimeStamp", METHOD_GET, null, listener);
    }

    public void fetchAppbaseTimeStamp(NetworkResultHelper<Long> listener) {
        request("tool-appbase-service/api/common/getTimeStamp", METHOD_GET, null, listener);
    }

}
