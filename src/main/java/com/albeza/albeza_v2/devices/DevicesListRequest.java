/*
 * Queries the device list using filter conditions supplied by the caller, and reports the rows
 * plus a total count through a CodedResultCallback. onResult merges the caller's map into the
 * inherited params map and sends it to getAllByCondition. It subscribes through the same
 * scheduler, error-resume and view-bound auto-dispose chain as the other request presenters here.
 */
package com.albeza.albeza_v2.devices;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 查询设备列表
 */
public class DevicesListRequest extends BasePresenter implements ApiCallbacks.MapDataCallback<List<DevicesManageListInfo.DataBean>>{

    public DevicesListRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map<String, Object> map, CodedResultCallback<List<DevicesManageListInfo.DataBean>> resultCallback) {
        if(view == null){throw new IllegalStateException("=== queryDevicesList mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        // Every entry of map is copied into params, and an entry whose key is already present
        // replaces the earlier value.
        params.putAll(map);

        getApi().getAllByCondition(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<DevicesManageListInfo.DataBean>>(name) {

                    @Override
                    public void onSuccess(String action, int retryNum, List<DevicesManageListInfo.DataBean> re, int total) {
                        // The observer's fourth argument, total, is forwarded unchanged alongside
                        // the list.
                        resultCallback.onSuccess(action, re, total);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {

                        // A failure whose retryNum equals 200 is reported as a success with a null
                        // list and total 0, so the caller must handle null data. Any other
                        // retryNum goes to onFailure with the message.
                        if(retryNum == 200){
                            resultCallback.onSuccess(action,null,0);
                        }else {
                            resultCallback.onFailure(action, errMessage);
                        }
                    }
                });
    }
}
