/*
 * Fetches an upload token by posting an empty JSON body. TopicPublishPresenter creates one
 * instance per image and reads the token, image host and file name from the response.
 */
package app.net.api;

import android.content.Context;

import app.api.BaseApi;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.TokenResponse;

import org.json.JSONObject;

public class TokenApi extends BaseApi {

    public TokenApi(Context context) {
        super(context);
    }

    public void getToken(NetworkResultHelper<TokenResponse> callback) {
        request("currency-service-api/api/bill/token", METHOD_POST, new JSONObject(), callback);
    }
}
