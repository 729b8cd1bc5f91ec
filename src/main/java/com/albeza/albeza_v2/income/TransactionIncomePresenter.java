/*
 * Loads one page of transaction income data from getOldSuperPushIncomeList and gives it to a
 * ResultCallback. onResult writes the paging and selection values into the inherited params map
 * and sends the whole map.
 */
package com.albeza.albeza_v2.income;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.TaggedIntSimpleCallback;

public class TransactionIncomePresenter
        extends BasePresenter
        implements TaggedIntSimpleCallback<TransactionIncomeInfo.DataBean> {

    public TransactionIncomePresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(int reqCode, int condition, String year, ResultCallback<TransactionIncomeInfo.DataBean> callback) {
        // Both checks run before params is changed, so a rejected call leaves the map as it was.
        if(view == null) throw new IllegalStateException("=== getTransactionIncomeInfo mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // reqCode is put as pageNo and condition as pageSize, each as a decimal string: reqCode 1
        // with condition 20 puts "1" and "20". year is stored under select_type unchanged.
        params.put("pageNo", String.valueOf(reqCode));
        params.put("pageSize", String.valueOf(condition));
        params.put("select_type", year);

        // The map sent is the same one set at construction, so it carries the CommonParams values
        // plus these three keys, which are rewritten on each call.
        getApi().getOldSuperPushIncomeList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<TransactionIncomeInfo.DataBean>() {
                    @Override
                    public void onSuccess(String code, int page, TransactionIncomeInfo.DataBean data, int total) {
                        // The callback gets the code and data only; the observer's page and total
                        // are dropped.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
