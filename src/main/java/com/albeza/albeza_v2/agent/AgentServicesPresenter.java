/*
 * Queries agent services for a set of business records. onResult reduces the given AgentBpInfo
 * list to its bp_id values, serializes them with a shared Gson as one JSON string under bpIds in
 * the inherited params, calls getAgentServices, and relays the List of AgentServicesInfo or msg
 * and desc. Each call refills the reused bpIdList field.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.gson.CustomTypeAdapterFactory;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商服务查询信息
 */
public class AgentServicesPresenter extends BasePresenter implements ApiCallbacks.AgentBpListCallback<List<AgentServicesInfo>> {
    /**
     * Static, so every instance shares one Gson built with CustomTypeAdapterFactory.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CustomTypeAdapterFactory<>()).create();

    /**
     * Reused across calls and cleared at the start of each, so ids from an earlier call never leak
     * into the next request.
     */
    private List<String> bpIdList = new ArrayList<>();

    public AgentServicesPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(ArrayList<AgentBpInfo> bps, final Callbacks.ResultCallback<List<AgentServicesInfo>> callback) {
        if (view == null) throw new IllegalStateException("=== getAgentServices mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // An empty bps throws IllegalStateException before anything is sent; a null bps fails here
        // with NullPointerException.
        if (bps.isEmpty()) throw new IllegalStateException("=== bpIds is isEmpty===");
        bpIdList.clear();
        // Keeps input order: bps [x, y] gives bpIdList [x.bp_id, y.bp_id], and Gson writes them as
        // a JSON array in that order.
        for (int i = 0; i < bps.size(); i++) {
            String bp_id = bps.get(i).getBp_id();
            bpIdList.add(bp_id);
        }
        String json = gson.toJson(bpIdList);
        // The array goes in as one string value, and the bpIds key is overwritten on each call.
        params.put("bpIds", json);
        getApi().getAgentServices(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AgentServicesInfo>>() {
                    @Override
                    public void onSucceed(String msg, int code, List<AgentServicesInfo> info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
