/*
 * Asks for a merchant's business product to be swapped from one code to another. onSelect checks
 * the three inputs, shows loading and hands them to a ReplaceBusinessProductPresenter. Both
 * outcomes hide loading and report through showError, including success.
 */
package com.albeza.albeza_v2.business;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.ReplaceBusinessProductPresenter;
import com.albeza.albeza_v2.callback2.Callbacks;

public class BusinessProductChangePresenter extends BasePresenter<BusinessProductChangeView>
        implements Callbacks.OnTripleSelect {

    private ReplaceBusinessProductPresenter bpChangeModel;

    @Override
    public void onSelect(String merNo, String oldProductCode, String newProductCode) {
        if (!isViewAttached()) {
            return;
        }

        // Inputs are checked in order: merNo, then the old code, then the new code. The first one
        // that is null or empty ends the call with its own message, and no loading is shown and no
        // request is made.
        if (TextUtils.isEmpty(merNo)) {
            view.showError("商户号为空");
            return;
        }
        if (TextUtils.isEmpty(oldProductCode)) {
            view.showError("请选择当前使用的业务产品");
            return;
        }
        if (TextUtils.isEmpty(newProductCode)) {
            view.showError("请选择更改的业务产品");
            return;
        }

        view.showLoading();
        bpChangeModel = new ReplaceBusinessProductPresenter(view);
        // The callback is raw, so onSuccess receives an Object and casts it to String, and a null
        // result passes that cast.
        bpChangeModel.onResult(merNo, oldProductCode, newProductCode, new ResultCallback() {

            @Override
            public void onSuccess(String tag, Object result) {
                handleResult(tag, (String)result);
            }

            public void handleResult(String tag, String result) {
                view.hideLoading();
                // An empty or null result counts as success and shows a fixed text, while any
                // non-empty text is shown as the model's message.
                if (TextUtils.isEmpty(result)) {
                    view.showError("业务产品修改成功");
                } else {
                    view.showError(result);
                }
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
