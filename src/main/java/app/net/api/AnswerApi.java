/*
 * Wraps the answer-circle endpoints: each method posts a JSON body to an ApiPaths constant through
 * the inherited request method, which passes the parsed result to the caller's typed callback.
 */
package app.net.api;

import android.content.Context;

import app.api.BaseApi;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.TaurusAnswerPutBean;
import com.obraren.sociallib.bean.TaurusCircleAnswerBean;

import org.json.JSONObject;

public class AnswerApi extends BaseApi {

    public AnswerApi(Context context) {
        super(context);
    }

    /**
     * 获取tabName
     */
    public void getTabName(NetworkResultHelper<String> callback) {
        // The tab name comes back as a raw String; MainTabPresenter parses it as JSON itself.
        request(ApiPaths.TAB_NAME, METHOD_POST, new JSONObject(), callback);
    }

    /**
     * 获取答案圈信息
     */
    public void getIndexAnswer(NetworkResultHelper<TaurusCircleAnswerBean> callback) {
        request(ApiPaths.INDEX_ANSWER, METHOD_POST, new JSONObject(), callback);
    }

    /**
     * 提交答案
     */
    public void selectAnswerList(JSONObject params, NetworkResultHelper<TaurusAnswerPutBean> callback) {
        // The body is built by the caller; AnswerPresenter packs an index id and an answer into
        // it.
        request(ApiPaths.SELECT_ANSWER_LIST, METHOD_POST, params, callback);
    }
}
