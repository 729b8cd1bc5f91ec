/*
 * Loads profit data for one selection type and converts its string fields into a WithdrawCashInfo
 * with BigDecimal amounts before handing it to a ResultCallback. onResult checks view and
 * callback, stores select_type in the inherited params map, and sends that map to
 * getProfitPubData. Each guarded numeric field is converted only when non-empty, so an absent
 * value leaves the matching WithdrawCashInfo field at whatever default that class gives it. Rate
 * type, retain amount, default status and the pre-adjust show flag are copied without conversion.
 */
package com.albeza.albeza_v2.cardwithdraw;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetProfitPubDataInfo;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.constants.ParamTag;

import java.math.BigDecimal;

/**
 * @createContent : 提现
 */
public class WithdrawCashPresenter extends BasePresenter implements ApiCallbacks.TaggedStringResultCallback<WithdrawCashInfo> {


    public WithdrawCashPresenter(BaseModel model) {
        super(model);
    }


    @Override
    public void onResult(@ParamTag.SelectTypeDef final String type, final Callbacks.ResultCallback<WithdrawCashInfo> resultCallBack) {
        // view is needed for view.bindAutoDispose() below, so a missing view fails here with a
        // clear message before any request is started.
        if (null == view) {
            throw new IllegalStateException("=== getProfitPubData mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // select_type is written into the shared params map on each call, replacing any earlier
        // value under that key.
        params.put("select_type", type);
        getApi().getProfitPubData(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<GetProfitPubDataInfo.DataBean>() {
                    @Override
                    public void onSuccess(String requestTag, int code, GetProfitPubDataInfo.DataBean responseObj, int resultId) {
                        // A fresh WithdrawCashInfo is built for each response, so values from
                        // earlier calls are not carried into this result.
                        WithdrawCashInfo rs = new WithdrawCashInfo();
                        // 可提现金额
                        if (!TextUtils.isEmpty(responseObj.getAvailable_balance())) {
                            rs.setAvaliBalance(new BigDecimal(responseObj.getAvailable_balance()));
                        }
                        // Rate type is copied as returned, with no emptiness check or conversion.
                        rs.setRateType(responseObj.getRate_type());
                        if (!TextUtils.isEmpty(responseObj.getSingle_num_amount())) {
                            rs.setSingleNumAmount(new BigDecimal(responseObj.getSingle_num_amount()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getRate())) {
                            rs.setRate(new BigDecimal(responseObj.getRate()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getCapping())) {
                            rs.setCapping(new BigDecimal(responseObj.getCapping()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getSafe_line())) {
                            rs.setSafeLine(new BigDecimal(responseObj.getSafe_line()));
                        }
                        // The four ladder rate and max pairs are converted one field at a time, so
                        // an empty ladder3 rate does not stop ladder3 max or ladder4 from being
                        // set.
                        if (!TextUtils.isEmpty(responseObj.getLadder1_rate())) {
                            rs.setLadder1Rate(new BigDecimal(responseObj.getLadder1_rate()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder1_Max())) {
                            rs.setLadder1Max(new BigDecimal(responseObj.getLadder1_Max()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder2_rate())) {
                            rs.setLadder2Rate(new BigDecimal(responseObj.getLadder2_rate()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder2_Max())) {
                            rs.setLadder2Max(new BigDecimal(responseObj.getLadder2_Max()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder3_rate())) {
                            rs.setLadder3Rate(new BigDecimal(responseObj.getLadder3_rate()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder3_Max())) {
                            rs.setLadder3Max(new BigDecimal(responseObj.getLadder3_Max()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder4_rate())) {
                            rs.setLadder4Rate(new BigDecimal(responseObj.getLadder4_rate()));
                        }
                        if (!TextUtils.isEmpty(responseObj.getLadder4_Max())) {
                            rs.setLadder4Max(new BigDecimal(responseObj.getLadder4_Max()));
                        }
                        // 冻结金额
                        if (!TextUtils.isEmpty(responseObj.getFreeze_amount())) {
                            rs.setFreeze_amount(new BigDecimal(responseObj.getFreeze_amount()));
                        }
                        // 预冻结金额
                        if (!TextUtils.isEmpty(responseObj.getPre_freeze_amount())) {
                            rs.setPre_freeze_amount(new BigDecimal(responseObj.getPre_freeze_amount()));
                        }
                        // 预留金额
                        rs.setRetain_amount(responseObj.getRetain_amount());
                        // 默认状态
                        rs.setDefault_status(responseObj.getDefault_status());
                        // 预调账显示标记
                        rs.setPre_adjust_account_isShow(responseObj.getPre_adjust_account_isShow());
                        // 预调账金额
                        if (!TextUtils.isEmpty(responseObj.getPre_adjust_account())) {
                            rs.setPre_adjust_account(new BigDecimal(responseObj.getPre_adjust_account()));
                        }
                        // rs is delivered even if every guarded field was empty, so callers must
                        // check each field on its own.
                        resultCallBack.onSuccess(requestTag, rs);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // errorCode is not forwarded, and code 200 gets no special handling here,
                        // unlike some sibling presenters.
                        resultCallBack.onFailure(tag, errorMsg);
                    }


                });
    }
}
