/*
 * Loads one page of invite list data from getOldSuperPushInviteList and gives it to a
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
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.TaggedIntCallback;

public class InviteFriendsPresenter
        extends BasePresenter
        implements TaggedIntCallback<InviteFriendsInfo.DataBean> {

    public InviteFriendsPresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(int reqCode, int condition, String year, ResultCallback<InviteFriendsInfo.DataBean> callback) {
        // Both checks come before params is touched, so a rejected call leaves the map unchanged.
        if(view == null) throw new IllegalStateException("=== getInvitefriendsinfoInfo mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // reqCode goes under pageNo and condition under pageSize, both as decimal strings: reqCode
        // 2 with condition 10 puts "2" and "10". year is put under select_type as given.
        params.put("pageNo", String.valueOf(reqCode));
        params.put("pageSize", String.valueOf(condition));
        params.put("select_type", year);

        // params still holds the CommonParams values and anything put on this instance earlier;
        // only the three keys above are replaced on each call.
        getApi().getOldSuperPushInviteList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<InviteFriendsInfo.DataBean>() {
                    @Override
                    public void onSuccess(String code, int page, InviteFriendsInfo.DataBean data, int total) {
                        // Only the code and data are forwarded; page and total stay with the
                        // observer.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
