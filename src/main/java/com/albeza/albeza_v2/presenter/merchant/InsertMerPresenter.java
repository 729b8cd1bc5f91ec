/*
 * Sends merchant info, business, card, rate, quota, requirement and service data to InsertMerModel
 * and reports the returned text to InsertMerView. onSave does nothing when no view is attached.
 * Otherwise it shows loading and passes all nine arguments to a new InsertMerModel, unchanged and
 * in the same order. Success and failure both hide loading before the view is updated.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnMerchantSave;
import com.albeza.albeza_v2.merchant.InsertMerModel;

import java.util.List;

public class InsertMerPresenter extends BasePresenter<InsertMerView> implements OnMerchantSave {

    private InsertMerModel model;

    @Override
    public void onSave(String value, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro,
        InsertMerParams.MerCardInfo merCardInfo, List<ServiceInfo.DataBean.ServiceRateBean> rateList,
        List<ServiceInfo.DataBean.ServiceQuotaBean> quotaList, List<InsertMerParams.MerRequireItem> requireItems,
        List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfoList, List<String> values) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new InsertMerModel(InsertMerModel.class.getSimpleName(), view);
        model.onResult(value, merInfo, merBusPro, merCardInfo, rateList, quotaList, requireItems, serviceInfoList, values,
            new ResultCallback() {
                @Override
                public void onSuccess(String clazz, Object result) {
                    // The untyped callback's Object result is cast to String before handling.
                    handleResult(clazz, (String) result);
                }

                @Override
                public void onFailure(String code, String msg) {
                    view.hideLoading();
                    view.showError(msg);
                }

                public void handleResult(String clazz, String result) {
                    view.hideLoading();
                    // The same result text goes first to showInsertMerResult and then to
                    // showError, so the view receives it twice.
                    view.showInsertMerResult(result);
                    view.showError(result);
                }
            });
    }
}
