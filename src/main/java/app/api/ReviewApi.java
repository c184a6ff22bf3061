/*
 * A lazily created single instance that asks the server for the new review fake-tab status, which
 * arrives as a Boolean.
 */
package app.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

/***
 * 描述：提审接口类
 ***/
public class ReviewApi extends BaseApi {

    private static ReviewApi instance;

    public static ReviewApi getInstance(Context context) {
        // Only the first call's context is used, stored as its application context; contexts
        // passed in later calls are ignored.
        if (instance == null) {
            instance = new ReviewApi(context.getApplicationContext());
        }
        return instance;
    }

    private ReviewApi(Context context) {
        super(context);
    }

    public void fetchNewReviewFakeTabStatus(NetworkResultHelper<Boolean> listener) {
        request("tool-appbase-service/api/common/newReviewFakeTabStatus", METHOD_GET, null, listener);
    }
}
