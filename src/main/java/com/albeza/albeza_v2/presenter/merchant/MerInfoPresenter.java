/*
 * Loads merchant data for a parameter map and shows its inner list in MerInfoView. onStatistics
 * skips the request when no view is attached. Otherwise it shows loading and sends a new
 * MerInfoModel request, hiding loading first on either outcome.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnStatisticsLoaded;
import com.albeza.albeza_v2.merchant.MerInfoModel;

import java.util.List;
import java.util.Map;

public class MerInfoPresenter extends BasePresenter<MerInfoView> implements OnStatisticsLoaded {

    private MerInfoModel model;

    @Override
    public void onStatistics(Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerInfoModel(MerInfoModel.class.getSimpleName(), view);
        model.onResult(map, new ResultCallback<MerInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, MerInfo.DataBean result) {
                view.hideLoading();
                // Only the list inside the returned DataBean reaches the view; its other fields
                // are not used here.
                List<MerInfo.DataBean.ListBean> list = result.getList();
                view.showMerList(list);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
