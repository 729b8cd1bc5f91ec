/*
 * Loads a page of the merchant list with extra filter params. onPage passes page, size and the
 * params map to MerchantListModel. The paged callback carries a result code and a total, and on
 * failure the code picks between a network error view and a plain error message. No loading
 * indicator is shown here.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.base.Callbacks.PagedResultCallback;
import com.albeza.albeza_v2.model.query.MerchantListModel;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;
import java.util.Map;

public class MerchantManagerPresenter extends BasePresenter<MerchantManagerView> implements Callbacks.OnPageLoaded {

    private MerchantListModel merchantManagerModel;

    @Override
    public void onPage(int page, int size, Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }

        merchantManagerModel = new MerchantListModel(view);
        merchantManagerModel.onResult(page, size, params, new PagedResultCallback<List<MerchantManagerInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<MerchantManagerInfo.DataBean> items, int total) {
                // The total is passed with the items so the view can decide whether more pages
                // exist.
                view.showMerchantManager(items, total);
            }

            @Override
            public void onFailure(String tag, int code, String errorMessage) {
                // -1001 is reported as a network error
                if (code == -1001) {
                    // Only the code -1001 reaches this branch, and the code is passed to the view
                    // with the message. Any other code, for example 500 or -1, goes to showError
                    // with the message alone.
                    view.showNetworkError(code, errorMessage);
                } else {
                    view.showError(errorMessage);
                }
            }
        });
    }
}
