/*
 * When a cardNo is entered and a view is attached, runs a card status task on it. The returned
 * string goes to showBindResult, or the error text goes to showError. No loading indicator is
 * used, and a new task replaces the field on every call.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnKeyEntered;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.CardStatusPresenter;

public class BindCardPresenter extends BasePresenter<BindCardView>
        implements OnKeyEntered {
    private CardStatusPresenter bindTask;

    @Override
    public void onEntered(@NonNull String cardNo) {
        if (!isViewAttached())
            return;

        bindTask = new CardStatusPresenter(view);
        bindTask.onResult(cardNo, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String out, String result) {
                view.showBindResult(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
