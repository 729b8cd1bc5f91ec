/*
 * Queries survey orders page by page, using filter fields copied from a SelectBySyskeyInfo into
 * the inherited params map plus the logged-in agent number from UserManager. The whole map goes to
 * selectSurveyOrderByConditions, and the resulting page or failure message is handed to the
 * callback.
 */
package com.albeza.albeza_v2.orderservice;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class SurveyOrderModel extends BasePresenter implements ApiCallbacks.SelectBySyskeyCallback<SurveyOrderInfo> {

    public SurveyOrderModel(String name, BaseModel iview) {
        super(name, iview);
    }
    @Override
    public void onResult(int page, int pageSize, @NonNull SelectBySyskeyInfo info, @NonNull final Callbacks.ResultCallback<SurveyOrderInfo> resultCallback) {

        if (view == null) {
            throw new IllegalStateException("=== CountByBusinessProductModel mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("agent_name",info.getAgent_name());
        // The key merchant_no is filled from getAcq_merchant_no, so the key and getter names
        // differ; keep this pairing if either side is renamed.
        params.put("merchant_no",info.getAcq_merchant_no());
        params.put("order_no",info.getOrder_no());
        params.put("acq_reference_no",info.getAcq_reference_no());
        params.put("trans_account_no",info.getTrans_account_no());
        params.put("order_type_code",info.getOrder_type_code());
        params.put("order_service_code",info.getOrder_service_code());
        params.put("reply_status",info.getReply_status());
        // The key deal_status takes getAgent_issue_deal_status, another place where the server key
        // and the getter name do not match.
        params.put("deal_status",info.getAgent_issue_deal_status());
        params.put("flag",info.getFlag());
        params.put("pay_method",info.getPay_method());
        params.put("trans_status",info.getTrans_status());
        params.put("create_time_start",info.getCreate_time_start());
        params.put("create_time_end",info.getCreate_time_end());
        params.put("reply_end_time_start",info.getReply_end_time_start());
        params.put("reply_end_time_end",info.getReply_end_time_end());
        params.put("agent_node",info.getAgent_node());

        // agent_no always comes from UserManager rather than from info, so each query carries the
        // current agent's number.
        String no = UserManager.getInstance().getAgentNo();
        params.put("agent_no",no);
        // page and pageSize travel as separate arguments, while params holds only the filter
        // fields.
        getApi().selectSurveyOrderByConditions(page,pageSize,params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>()) // 错误异常 处理这个里面都是
                .as(view.bindAutoDispose()) // 绑定
                .subscribe(new HttpObserver<SurveyOrderInfo>(name) {
                    @Override
                    public void onSuccess(String apiName,int code,SurveyOrderInfo data, int extra) {
                        // The HTTP code and extra int are dropped; the caller gets the API name
                        // and the order page.
                        resultCallback.onSuccess(apiName,data);
                    }

                    @Override
                    public void onFailure(String apiName,int code,String msg) {
                        resultCallback.onFailure(apiName,msg);
                    }
                });
    }
}
