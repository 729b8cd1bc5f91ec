/*
 * Fetches one page of withdraw records for the given pageNo, pageSize and filter map, provided a
 * view is attached. The three arguments pass unchanged to the cardwithdraw task of the same simple
 * name, which is referenced by its full name because this class shares it. Loading is shown before
 * the request and hidden in both callbacks. Success delivers the whole record DataBean to
 * showRecords.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPageResult;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView>
        implements OnPageResult {
    private com.albeza.albeza_v2.cardwithdraw.WithdrawRecordPresenter recordTask;

    @Override
    public void onResult(@NonNull int pageNo, @NonNull int pageSize,
            Map<String, Object> params) {
        if (!isViewAttached())
            return;

        view.showLoading();
        recordTask = new com.albeza.albeza_v2.cardwithdraw.WithdrawRecordPresenter(view);
        recordTask.onResult(pageNo, pageSize, params,
                new Callbacks.ResultCallback<WithdrawRecordInfo.DataBean>() {
                    @Override
                    public void onSuccess(String tag, WithdrawRecordInfo.DataBean result) {
                        view.hideLoading();
                        view.showRecords(result);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        view.hideLoading();
                        view.showError(error);
                    }
                });
    }
}
