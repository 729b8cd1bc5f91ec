/*
 * Loads the three-item data for a content value and a button tag. onConfirm creates the same-named
 * e.threedata model, tagged with its simple name and bound to the view, and passes it the two
 * strings. The resulting bean goes to showTrend or the message to showError, with no loading state
 * shown.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairConfirm;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 三项数据P层
 */

public class ThreeDatasPresenter extends BasePresenter<ThreeDatasView> implements OnPairConfirm {
    private com.albeza.albeza_v2.e.threedata.ThreeDatasPresenter model;

    @Override
    public void onConfirm(String content, String buttonTag) {
        if (!isViewAttached()) return;
        // 模型层参数顺序与本方法相反
        model = new com.albeza.albeza_v2.e.threedata.ThreeDatasPresenter(com.albeza.albeza_v2.e.threedata.ThreeDatasPresenter.class.getSimpleName(), view);
        model.onResult(buttonTag, content, new ResultCallback<ThreeDatasInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, ThreeDatasInfo.DataBean data) {
                view.showTrend(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
