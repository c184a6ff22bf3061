/*
 * Connects the answer-circle view to AnswerApi. loadCircleAnswers fetches the circle data and
 * hands it to the view, and putAnswer submits one answer and forwards the server's reply. Results
 * reach the view straight from the NetworkResultHelper callbacks. Failures are logged under
 * "answerTag", and only the load path also toasts, and only in debug builds.
 */
package app.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sociallib.bean.TaurusAnswerPutBean;
import com.obraren.sociallib.bean.TaurusCircleAnswerBean;
import com.obraren.sociallib.view.TaurusAnswerView;

import app.net.api.AnswerApi;
import app.util.RequestParamsBuilder;

public class AnswerPresenter {
    private TaurusAnswerView view;

    private AnswerApi answerApi;


    /**
     * The view is kept for the presenter's lifetime and called from the callbacks without a null
     * check.
     */
    public AnswerPresenter(Context context, TaurusAnswerView view) {
        this.view = view;
        answerApi = new AnswerApi(context);
    }

    public void loadCircleAnswers() {
        answerApi.getIndexAnswer(new NetworkResultHelper<TaurusCircleAnswerBean>() {
            @Override
            public void onSuccess(TaurusCircleAnswerBean data) {
                view.getTabDataSuccess(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                LogUtils.loge("answerTag",error.getMsg());
                if(DebugConfig.isDebug()){
                    ToastUtils.showShort(error.getMsg());
                }
            }
        });
    }

    public void putAnswer(int indexId, int answer) {
        answerApi.selectAnswerList(RequestParamsBuilder.buildAnswerParams(indexId,answer), new NetworkResultHelper<TaurusAnswerPutBean>() {
            @Override
            public void onSuccess(TaurusAnswerPutBean data) {
                // A response can arrive through onSuccess and still carry a business error. Only
                // code 0 reaches the view; any other code, for example 1, shows the server's
                // message as a toast.
                if(data.getCode()==0){
                    view.putTabAnswerSuccess(data);
                }else {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                // Transport failures are only logged; the view is not told, so it must not wait on
                // a reply.
                LogUtils.loge("answerTag",error.getMsg());
            }
        });
    }
}
