package com.obraren.sociallib.view;

import com.obraren.sociallib.bean.TaurusAnswerPutBean;
import com.obraren.sociallib.bean.TaurusCircleAnswerBean;

/**
 * The daily question: AnswerPresenter reports the question and the result of an answer.
 */
public interface TaurusAnswerView {

    void getTabDataSuccess(TaurusCircleAnswerBean bean);

    void putTabAnswerSuccess(TaurusAnswerPutBean bean);
}
