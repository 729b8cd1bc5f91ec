/*
 * Runs four withdraw requests for one view. Each is guarded by an attached-view check and builds a
 * fresh task in its own field. select loads cash info for a code, apply submits a deposit with
 * payPass, settlePrice and paySettleTotalId, choose sends a code and password to an
 * AcqNamePresenter task, and remove looks up a detail string for a token. apply and choose show a
 * loading indicator and hide it in both callbacks, while select and remove do not. select and
 * remove report failures through showError, choose through showCheckError, and apply through its
 * own two deposit methods.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.constants.WithdrawTypes;
import com.albeza.albeza_v2.callback2.Callbacks.OnAccountAction;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.AcqNamePresenter;
import com.albeza.albeza_v2.cardwithdraw.CashPasswordPresenter;
import com.albeza.albeza_v2.cardwithdraw.WithdrawCashPresenter;
import com.albeza.albeza_v2.cardwithdraw.WithdrawDepositPresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawView>
        implements OnAccountAction {
    private AcqNamePresenter withdrawTask;
    private CashPasswordPresenter detailTask;
    private WithdrawDepositPresenter depositTask;
    private WithdrawCashPresenter cashInfoTask;

    @Override
    public void select(@WithdrawTypes.ParamTag String code) {
        if (!isViewAttached())
            return;

        cashInfoTask = new WithdrawCashPresenter(view);
        cashInfoTask.onResult(code, new Callbacks.ResultCallback<WithdrawCashInfo>() {
            @Override
            public void onSuccess(String tag, WithdrawCashInfo result) {
                view.showCashInfo(result);
            }

            // Inside onFailure the parameter code shadows the method's code, so here it is the
            // failure code, not the withdraw type passed to select.
            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void apply(@WithdrawTypes.ParamTag String code, String payPass, String settlePrice,
            String paySettleTotalId) {
        if (!isViewAttached())
            return;

        view.showLoading();
        depositTask = new WithdrawDepositPresenter(view);
        // This task takes a paged callback. Success also carries a string, an int and a total,
        // which are ignored here, and failure carries an int type alongside the code and message.
        depositTask.onResult(code, payPass, settlePrice, paySettleTotalId,
                new Callbacks.PagedResultCallback<WithdrawDepositRsBean.DataBean>() {
                    @Override
                    public void onSuccess(String first, int code,
                            WithdrawDepositRsBean.DataBean result, int total) {
                        view.hideLoading();
                        view.showDepositResult(result);
                    }

                    @Override
                    public void onFailure(String code, int type, String error) {
                        view.hideLoading();
                        // A 200 code is routed apart from the other failure codes
                        if (type == 200)
                            view.showDepositSuccess(error);
                        else
                            view.showDepositFailure(error);
                    }
                });
    }

    @Override
    public void choose(String code, String password) {
        if (!isViewAttached())
            return;

        view.showLoading();
        withdrawTask = new AcqNamePresenter(view);
        // Success and failure both go to check-specific view methods rather than to the shared
        // showError.
        withdrawTask.onResult(code, password, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String result) {
                view.hideLoading();
                view.showCheckSuccess(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.hideLoading();
                view.showCheckError(error);
            }
        });
    }

    @Override
    public void remove(@NonNull String token) {
        if (!isViewAttached())
            return;

        detailTask = new CashPasswordPresenter(view);
        detailTask.onResult(token, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String out, String result) {
                // The callback captures the token and hands it back as the second argument, which
                // the view names orderNo, next to the looked-up string.
                view.showDetail(result, token);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
