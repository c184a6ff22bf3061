/*
 * Loads the home tab name. loadTabName puts the view into its loading state, requests the name as
 * a raw string, parses it as a JSON object and passes its "tabName" field to the view, or signals
 * onError if the request fails.
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.view.MainTabView;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.api.AnswerApi;

public class MainTabPresenter {
    private Context context;
    private MainTabView view;

    private AnswerApi answerApi;

    public MainTabPresenter(Context context, MainTabView view) {
        this.context = context;
        // A null view leaves the field null; loadTabName then skips onLoading.
        if (view != null) {
            this.view = view;
        }
        answerApi = new AnswerApi(this.context);

    }

    public void loadTabName() {
        if (view != null) {
            view.onLoading();
        }

        if (answerApi != null) {
            answerApi.getTabName(new NetworkResultHelper<String>() {
                @Override
                public void onSuccess(String data) {
                    Log.d("socialtag", "获得首页tabName");
                    if (data != null) {
                        try {
                            // The data is expected to be JSON object text holding a "tabName" key.
                            // getString throws JSONException when the key is missing; the
                            // exception is caught and printed, so the view then gets neither a
                            // name nor onError.
                            JSONObject jsonObject = new JSONObject(data);
                            String tabName = jsonObject.getString("tabName");
                            view.onLoadMainTabName(tabName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFail(CommonServerError error) {
                    // onError is raised only for a request failure, not for a parse failure or a
                    // null body.
                    view.onError();
                }
            });
        }
    }


}
