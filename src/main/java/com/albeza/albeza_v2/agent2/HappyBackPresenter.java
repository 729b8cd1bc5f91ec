/*
 * Searches happy-back entries by keywords through AgentServicesPresenter2. The list goes to
 * showHappyBackList, and any failure text goes to showLoadError.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.agent.AgentServicesPresenter2;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnInputDone;

import java.util.List;

public class HappyBackPresenter extends BasePresenter<HappyBackView> implements OnInputDone {
    private AgentServicesPresenter2 model;

    @Override
    public void onInputDone(String keywords) {
        // Nothing is requested while no view is attached.
        if (!isViewAttached()) return;
        // A fresh model is created for each search, bound to the current view.
        model = new AgentServicesPresenter2(view);
        model.onResult(keywords, new ResultCallback<List<HappyBackInfo>>() {
            @Override
            public void onSuccess(String tag, List<HappyBackInfo> result) {
                view.showHappyBackList(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                // Failures go to HappyBackView's own showLoadError rather than the base showError
                // used by the other presenters.
                view.showLoadError(error);
            }
        });
    }
}
