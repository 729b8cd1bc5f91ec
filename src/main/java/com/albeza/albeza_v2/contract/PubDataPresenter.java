/*
 * Loads a PubDataInfo.DataBean through a BannerPresenter and passes it to a PubDataView.
 * dismissAll starts a new request on each call, tagged with TAG. Success logs the tag and shows
 * the data; failure shows the message. No loading indicator is used.
 */
package com.albeza.albeza_v2.contract;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnDismissAll;
import com.albeza.albeza_v2.model.common.BannerPresenter;

public class PubDataPresenter extends BasePresenter<PubDataView> implements OnDismissAll{
    @Override
    public void dismissAll() {
        if(!isViewAttached()) return;

       // A new BannerPresenter is built on each call and replaces the one held in pubDataApi.
       pubDataApi = new BannerPresenter(TAG, mView);
       pubDataApi.onResult(new ResultCallback<PubDataInfo.DataBean>() {
           @Override
           public void onSuccess(String msgId, PubDataInfo.DataBean pubDataInfo) {
               Logger.d((Object) ("--->" + TAG));
               mView.showPubData(pubDataInfo);
           }

           @Override
           public void onFailure(String msgId, String msg) {
               mView.showError(msg);
           }
       });
    }

    private BannerPresenter pubDataApi;
    private static final String TAG = "k";
}
