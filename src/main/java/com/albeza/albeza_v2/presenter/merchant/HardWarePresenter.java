/*
 * Loads a list of hardware entries for one string value and shows it in HardWareView. onResult
 * skips the request when no view is attached. Otherwise it shows loading and creates a new
 * HardWareModel. On either outcome it shows the list or the error, then hides loading.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnStringResult;
import com.albeza.albeza_v2.merchant.HardWareModel;

import java.util.List;

public class HardWarePresenter extends BasePresenter<HardWareView> implements OnStringResult {

    private HardWareModel model;

    @Override
    public void onResult(String value) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // Each call creates and stores a new model, replacing the previous one.
        model = new HardWareModel(HardWareModel.class.getSimpleName(), view);
        model.onResult(value, new CodedResultCallback<List<HardWareInfo.DataBean>>() {
            @Override
            public void onSuccess(String clazz, List<HardWareInfo.DataBean> result, int count) {
                view.showHardWare(result);
                view.hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
                view.hideLoading();
            }
        });
    }
}
