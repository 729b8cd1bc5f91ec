/*
 * Validates an agent share-update form and, once it passes, submits it through the share-update
 * presenter in the agent package. The checks run in a fixed order, and the first one that fails
 * shows one error and stops, so the view gets at most one message per call. A valid form shows
 * loading first. Each delegate outcome hides loading before it shows the returned message or
 * error.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.callback2.Callbacks.OnFormFields;
import com.albeza.albeza_v2.agent.AgentShareUpdatePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class AgentAddPresenter extends BasePresenter<AgentAddView> implements OnFormFields {

    /**
     * A new delegate replaces this one on every valid submission.
     */
    private AgentShareUpdatePresenter model;

    @Override
    public void onFields(String agentNo, String profitNo, String proratable, String fixation, String effectDate,
                         String brandId, String capFee, String feeType, String applyReason, String percentage,
                         String tmp) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(proratable)) {
            view.showError("代理商成本不能为空");
            return;
        }

        if (TextUtils.isEmpty(fixation)) {
            view.showError("代理商分润比例不能为空");
            return;
        }

        // Only fee type "5" requires a cap fee. With any other value, including an empty one,
        // capFee goes on unchecked.
        if (!TextUtils.isEmpty(feeType) && feeType.equals("5")) {
            if (TextUtils.isEmpty(capFee)) {
                view.showError("封顶手续费不能为空");
                return;
            }

            if (!AmountUtils.isNumeric(capFee)) {
                view.showError("封顶手续费必须为纯数字");
                return;
            }
        }

        // The prompt text itself counts as empty, so a field still showing it is rejected like a
        // blank one.
        if (TextUtils.isEmpty(effectDate) || TextUtils.equals("请选择生效日期", effectDate)) {
            view.showError("生效日期不能为空");
            return;
        }

        view.showLoading();

        model = new AgentShareUpdatePresenter(view);
        model.onResult(agentNo, profitNo, proratable, fixation, effectDate, brandId,
                capFee, tmp, new Callbacks.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String code, String result) {
                        view.hideLoading();
                        view.showMessage(result);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }
                });
    }
}
