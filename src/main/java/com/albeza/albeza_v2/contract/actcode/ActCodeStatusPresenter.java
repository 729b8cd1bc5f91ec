/*
 * Sends a parameter map to the image delegate and shows the string it returns, or its error
 * message. No loading state is shown, and the map goes on without checks.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnMapSubmit;
import com.albeza.albeza_v2.actcode.ActCodeImagePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeStatusPresenter extends BasePresenter<ActCodeStatusView> implements OnMapSubmit {

    /**
     * Recreated on each submit, named by the delegate's simple class name.
     */
    private ActCodeImagePresenter model;

    @Override
    public void submit(Map<String, Object> map) {

        if (!isViewAttached())
            return;

        model = new ActCodeImagePresenter(ActCodeImagePresenter.class.getSimpleName(), view);
        model.onResult(map, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String code, String result) {
                view.showResult(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
