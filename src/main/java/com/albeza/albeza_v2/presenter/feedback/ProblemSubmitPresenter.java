/*
 * Submits feedback built from a parameter map and a list of strings, then reports the outcome to
 * ProblemSubmitView. onResult skips everything when no view is attached. Otherwise it shows
 * loading and sends a new FeedbackSubmitRequest, whose callback hides loading before showing any
 * message.
 */
package com.albeza.albeza_v2.presenter.feedback;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnMapListResult;
import com.albeza.albeza_v2.feedback.FeedbackSubmitRequest;

import java.util.List;
import java.util.Map;

public class ProblemSubmitPresenter extends BasePresenter<ProblemSubmitView> implements OnMapListResult {

    private FeedbackSubmitRequest model;

    @Override
    public void onResult(Map<String, Object> map, List<String> list) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new FeedbackSubmitRequest(FeedbackSubmitRequest.class.getSimpleName(),view);
        model.onResult(map, list, new ResultCallback() {
            @Override
            public void onSuccess(String clazz, Object result) {
                // The untyped callback's Object result is cast to String before handling.
                handleResult(clazz, (String) result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                if(TextUtils.isEmpty(msg)){
                    view.showError("提交成功");
                }else{
                    view.showError(msg);
                }
            }

            public void handleResult(String clazz, String result) {
                view.hideLoading();
                // A non-empty result is shown as it is. A null or empty one is replaced by a fixed
                // Chinese success message, shown through showError.
                if(!TextUtils.isEmpty(result)){
                    view.showError(result);
                }else{
                    view.showError("提交成功");
                }
                // showSubmitResult always receives the raw result, even when it was empty and the
                // fallback text was shown instead.
                view.showSubmitResult(result);
            }
        });
    }
}
