/*
 * Sends an agent share update. onResult fills the presenter's own body map with the current agent
 * number taken from UserManager plus eight caller strings, then posts it through updateAgentShare.
 * The string answer goes to a ResultCallback. body is a field kept across calls, so each call
 * clears and refills it before the request goes out.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback.ApiCallbacks.OctupleStringCallback;

import java.util.HashMap;
import java.util.Map;

public class AgentShareUpdatePresenter extends BasePresenter implements OctupleStringCallback<String> {
    /**
     * This map is separate from the inherited params map, so the map sent holds only the keys put
     * in onResult.
     */
    private Map<String, Object> body = new HashMap<>();

    public AgentShareUpdatePresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(String agentNo, String serviceId, String productCode, String mposProfitPercent,
                         String startTime, String serviceType, String profitType, String qrcodeProfitPercent, ResultCallback<String> callback) {
        if(view == null) throw new IllegalStateException("=== updateAgentShare mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // Clearing first leaves the map holding exactly the nine entries put below for this call.
        body.clear();

        // entityId comes from the current UserManager state rather than from the arguments, so it
        // reflects whoever is signed in when onResult runs.
        String entityId = UserManager.getInstance().getAgentNo();
        body.put("entityId", entityId);
        // Each key takes one argument string unchanged, with no checks or conversion; because this
        // is a HashMap, a null argument is stored as a null value.
        body.put("agentNo", agentNo);
        body.put("shareId", serviceId);
        body.put("efficientDate", startTime);
        body.put("shareProfitPercent", mposProfitPercent);
        body.put("cost", productCode);
        body.put("profitType", serviceType);
        body.put("costCapping", profitType);
        body.put("serviceType", qrcodeProfitPercent);

        getApi().updateAgentShare(body)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess(String code, int page, String data, int total) {
                        // The response data here is a plain string, handed on together with the
                        // code.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
