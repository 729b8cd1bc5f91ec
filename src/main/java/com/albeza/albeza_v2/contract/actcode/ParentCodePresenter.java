/*
 * Requests the parent activation code info with no input. It passes the returned bean or error
 * message to the view. No loading state is shown, and no checks run first.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnBack;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 获取上级激活码信息
 */
public class ParentCodePresenter extends BasePresenter<ParentCodeView> implements OnBack {

    /**
     * A new delegate replaces this one on each call.
     */
    private com.albeza.albeza_v2.actcode.ParentCodePresenter model;

    @Override
    public void onBack() {

        if (!isViewAttached())
            return;

        // Here the first argument is the simple name of the bean class, ParentCodeInfo, not the
        // delegate's own name.
        model = new com.albeza.albeza_v2.actcode.ParentCodePresenter(ParentCodeInfo.class.getSimpleName(), view);
        model.onResult(new Callbacks.ResultCallback<ParentCodeInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ParentCodeInfo.DataBean dataBean) {
                view.showParentCode(dataBean);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
