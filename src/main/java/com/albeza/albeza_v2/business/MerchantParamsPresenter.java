/*
 * Fetches the current merchant parameters, taking no input, and shows them. On success the
 * returned bean goes straight to the view. On failure the presenter reads MerchantParamsCache
 * instead and shows that copy if one exists. No loading indicator is shown, and the error text is
 * never displayed.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.MerchantInfoPresenter;
import com.albeza.albeza_v2.callback2.Callbacks;

public class MerchantParamsPresenter extends BasePresenter<MerchantParamsView> implements Callbacks.OnLoad {

    private MerchantInfoPresenter merchantParamsModel;

    @Override
    public void load() {
        if (!isViewAttached()) {
            return;
        }

        merchantParamsModel = new MerchantInfoPresenter(view);
        merchantParamsModel.onResult(new ResultCallback<MerchantParamsInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantParamsInfo.DataBean params) {
                view.showMerchantParams(params);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                // Fall back to the cached params when the request fails
                MerchantParamsInfo.DataBean cached = MerchantParamsCache.load().getParams();
                // With no cached params the failure is silent, and the view gets neither data nor
                // an error.
                if (cached != null) {
                    view.showMerchantParams(cached);
                }
            }
        });
    }
}
