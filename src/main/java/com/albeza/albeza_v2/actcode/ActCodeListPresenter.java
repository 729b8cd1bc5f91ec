/*
 * Lists NFC activation codes for a typeStatus and keyword plus extra query params. Results go to a
 * CodedResultCallback, whose success carries an extra int. Unlike the plain relays, failures with
 * code 200 are turned into an empty success, so callers see either data, a null-data success or a
 * failure.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 激活码列表模型
 */
public class ActCodeListPresenter extends BasePresenter implements ApiCallbacks.StringMapDetailCallback<ActCodeListInfo.DataBean> {

    public ActCodeListPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String typeStatus, String keyword, Map<String, Object> params, final Callbacks.CodedResultCallback<ActCodeListInfo.DataBean> callback) {
        // Both checks throw IllegalStateException before listNfcActivationCodes is called.
        if (view == null) throw new IllegalStateException("=== reqActCodeList mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // typeStatus and keyword travel as separate arguments beside params; the observer is built
        // with the inherited name.
        getApi().listNfcActivationCodes(typeStatus, keyword, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ActCodeListInfo.DataBean>(name) {
                    @Override
                    public void onSucceed(String msg, int code, ActCodeListInfo.DataBean info, int captcha) {
                        // The qualified this picks the presenter's name field over any name the
                        // anonymous HttpObserver might declare. That name fills the message slot
                        // instead of the server msg, and captcha becomes the int.
                        callback.onSuccess(ActCodeListPresenter.this.name, info, captcha);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        // a 200 code on this path means an empty result
                        if (200 == code) {
                            // Example: onFailed("ok", 200, d) becomes onSuccess("ok", null, 0),
                            // while onFailed("err", 500, d) becomes onFailure("err", d). Success
                            // handlers must therefore accept null info.
                            callback.onSuccess(msg, null, 0);
                        } else {
                            callback.onFailure(msg, desc);
                        }
                    }
                });
    }

}
