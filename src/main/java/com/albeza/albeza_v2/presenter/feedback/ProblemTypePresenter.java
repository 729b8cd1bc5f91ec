/*
 * Loads the feedback problem types as one ProblemTypeInfo.DataBean and shows them in
 * ProblemTypeView. click returns early when no view is attached. Otherwise it shows loading and
 * creates a new ProblemTypeRequest. On success or failure it hides loading before showing the data
 * or the error message.
 */
package com.albeza.albeza_v2.presenter.feedback;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnClick2;
import com.albeza.albeza_v2.feedback.ProblemTypeRequest;

public class ProblemTypePresenter extends BasePresenter<ProblemTypeView> implements OnClick2 {

    private ProblemTypeRequest model;

    @Override
    public void click() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new ProblemTypeRequest(ProblemTypeRequest.class.getSimpleName(),view);
        model.onResult(new ResultCallback<ProblemTypeInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, ProblemTypeInfo.DataBean result) {
                view.hideLoading();
                view.showProblemType(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
