/*
 * Looks up the BP entries for a merchant number. onChosen hands merNo to a BpInfoModel built on
 * the view, and the callback sends the list to showBpList or the message to showError.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.BpInfoModel;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;

public final class BpListPresenter extends BasePresenter<BpListView> implements Callbacks.OnItemChosen {
    @Override
    public void onChosen(String merNo) {
        if (!isViewAttached()) {
            return;
        }

        // The model is not kept in a field, and merNo is forwarded as given, with no empty check
        // here.
        new BpInfoModel(view).onResult(merNo, new ResultCallback<List<BpInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BpInfo.DataBean> beans) {
                view.showBpList(beans);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

}
