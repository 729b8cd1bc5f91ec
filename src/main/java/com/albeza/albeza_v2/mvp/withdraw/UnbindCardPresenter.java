/*
 * When a cardNo is selected and a view is attached, runs an unbind settle card task on it. Success
 * passes only the message taken from the returned UnbindSettleCardInfo to showUnbindResult, and
 * failure shows the error text. No loading indicator is shown, and each call replaces the task
 * field.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnSelect;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.UnbindSettleCardPresenter;

public class UnbindCardPresenter extends BasePresenter<UnbindCardView>
        implements OnSelect {
    private UnbindSettleCardPresenter unbindTask;

    @Override
    public void select(@NonNull String cardNo) {
        if (!isViewAttached())
            return;

        unbindTask = new UnbindSettleCardPresenter(view);
        unbindTask.onResult(cardNo, new Callbacks.ResultCallback<UnbindSettleCardInfo>() {
            @Override
            public void onSuccess(String out, UnbindSettleCardInfo result) {
                view.showUnbindResult(result.getMessage());
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
