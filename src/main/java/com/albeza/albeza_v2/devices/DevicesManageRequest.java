/*
 * Sends a terminal management request built from four string fields, and returns the resulting
 * DataBean through a ResultCallback. onResult validates view and callback, then writes the four
 * values into the inherited params map under fixed keys. It runs manageTerminal through the shared
 * scheduler, error-resume and view-bound auto-dispose chain. Failures with retryNum 200 are shown
 * on the view and then passed on as a null success.
 */
package com.albeza.albeza_v2.devices;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 设备管理
 */
public class DevicesManageRequest extends BasePresenter implements ApiCallbacks.QuadStringCallback<DevicesManageInfo.DataBean> {

    public DevicesManageRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String receive_agent_no, String receive_agent_node, String select_type, String sn_array_str, ResultCallback<DevicesManageInfo.DataBean> resultCallback) {
        if(view == null){throw new IllegalStateException("=== devicesManage mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        // These key names are what manageTerminal receives. select_type and sn_array_str are sent
        // exactly as given, with no parsing or checks here.
        params.put("receive_agent_no", receive_agent_no);
        params.put("receive_agent_node", receive_agent_node);
        params.put("select_type", select_type);
        params.put("sn_array_str", sn_array_str);


        getApi().manageTerminal(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<DevicesManageInfo.DataBean>(name) {

                    @Override
                    public void onSuccess(String action, int retryNum, DevicesManageInfo.DataBean re, int total) {
                        resultCallback.onSuccess(action, re);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // For retryNum 200 the message is shown through view.showError first, and
                        // the caller then gets onSuccess with null data, so callers must allow a
                        // null bean. Other values reach onFailure.
                        if(retryNum == 200){
                            view.showError(errMessage);
                            resultCallback.onSuccess(action,null);
                        }else {
                            resultCallback.onFailure(action, errMessage);
                        }
                    }
                });
    }
}
