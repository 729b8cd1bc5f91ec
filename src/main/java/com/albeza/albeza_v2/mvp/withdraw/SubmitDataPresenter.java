/*
 * Once data is loaded, sends a caller-built map through a map query task, provided a view is
 * attached. The map goes unchanged into the task. A loading indicator is shown before the request
 * and hidden in both callbacks; success passes the returned string to showSuccess, and failure
 * shows the error text.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnDataLoaded;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.MapQueryPresenter;

import java.util.Map;

public class SubmitDataPresenter extends BasePresenter<SubmitDataView>
        implements OnDataLoaded {
    private MapQueryPresenter dataTask;

    @Override
    public void onDataLoaded(Map<String, Object> data) {
        if (!isViewAttached())
            return;

        view.showLoading();
        dataTask = new MapQueryPresenter(view);
        dataTask.onResult(data, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String result) {
                view.hideLoading();
                view.showSuccess(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
