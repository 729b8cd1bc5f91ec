/*
 * Looks up the withdraw function switch for the submitted merNo, provided a view is attached. The
 * merNo goes unchanged to a new switch task. A loading indicator is shown before the request and
 * hidden in both callbacks; success passes the switch DataBean to showWithdrawSwitch, and failure
 * shows the error text. The class is final.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.callback2.Callbacks.OnTextSubmit;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.WithdrawFunctionSwitchPresenter;

public final class WithdrawSwitchPresenter extends BasePresenter<WithdrawSwitchView>
        implements OnTextSubmit {
    private WithdrawFunctionSwitchPresenter switchTask;

    @Override
    public void onSubmit(String merNo) {
        if (!isViewAttached())
            return;
        view.showLoading();
        switchTask = new WithdrawFunctionSwitchPresenter(view);
        switchTask.onResult(merNo, new Callbacks.ResultCallback<GetWithdrawFunctionSwitchRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, GetWithdrawFunctionSwitchRsBean.DataBean result) {
                view.hideLoading();
                view.showWithdrawSwitch(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
