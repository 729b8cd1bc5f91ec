/*
 * Loads one page of notice messages and reports it, with an extra int, through a coded callback.
 * onResult writes isPopup, pageNo and pageSize as strings into the params map from BasePresenter,
 * then sends that map with getApi().getMsgList. The chain applies the scheduler transformer, the
 * ErrorResumeFunction fallback and the view's auto-dispose binding, and the HttpObserver is built
 * with the inherited name. Unlike the other presenters here, this observer passes the trailing int
 * on rather than dropping it.
 */
package com.albeza.albeza_v2.model.message;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

/**
 * 消息列表 接口
 */
public class MsgListPresenter extends BasePresenter implements ApiCallbacks.ThreeIntCallback<List<NoticeInfo.DataBean>> {

    public MsgListPresenter(String tag, BaseModel baseModel) {
        super(tag, baseModel);
    }

    @Override
    public void onResult(int isPopup, int pageNo, int pageSize, @NonNull final Callbacks.CodedResultCallback<List<NoticeInfo.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqGetMsgListData mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Map.put replaces earlier values for these keys. Paging from pageNo 1 to 2 with pageSize
        // 20 therefore sends "2" and "20" on the second call. Any other keys already in params are
        // sent as well.
        params.put("isPopup", String.valueOf(isPopup));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        getApi().getMsgList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<NoticeInfo.DataBean>>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<NoticeInfo.DataBean>>(name) {
                    @Override
                    public void onSucceed(String msg, int code, List<NoticeInfo.DataBean> response, int totalPage) {
                        resultCallBack.onSuccess(msg, response, totalPage);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }


}
