/*
 * Submits a new agent. onSave serializes the basic info, the bp id list, the rebuilt share data
 * and the happy-back list to JSON strings, stores them under four fixed keys in one map, and hands
 * that map to an AgentInsertPresenter. The loading indicator shown before the request is hidden in
 * both callback branches. The result's status flag decides whether its message reaches showSuccess
 * or showError.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.gson.CustomTypeAdapterFactory;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareData;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.agent.AgentInsertPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnAgentSave;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAgentPresenter extends BasePresenter<AddAgentView> implements OnAgentSave {
    /**
     * A single static instance serves every presenter of this class, so each toJson call here goes
     * through the same registered CustomTypeAdapterFactory.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
            .create();
    private AgentInsertPresenter model;
    /**
     * Reused across saves and cleared at the start of each onSave, so values from an earlier call
     * are replaced; this same map object is what the model receives.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    public void onSave(Add_AgentInfo agentInfo, List<String> bpIdList,
                       List<ShareDataBeanInfo> shareDataBeanList, List<HappyBackInfo> happyBackInfoList) {
        // No request is sent without an attached view, since every outcome is reported through
        // view.
        if (!isViewAttached()) return;
        view.showLoading();
        params.clear();
        String agentInfoStr = gson.toJson(agentInfo);// 代理商基本信息
        String bpIdListStr = gson.toJson(bpIdList);
        String shareDataListStr = buildShareDataJson(shareDataBeanList);
        String happyBackDataListStr = gson.toJson(happyBackInfoList);
        params.put("agentInfo", agentInfoStr);// 代理商基本信息
        params.put("bpIdList", bpIdListStr);
        params.put("shareDataList", shareDataListStr);
        params.put("happyBackDataList", happyBackDataListStr);
        // A fresh model is built for each save, bound to the current view.
        model = new AgentInsertPresenter(view);
        model.onResult(params, new ResultCallback<ValidateCardIdInfo>() {
            @Override
            public void onSuccess(String tag, ValidateCardIdInfo result) {
                view.hideLoading();
                // A reply can still carry status false, and its msg is then shown as an error
                // rather than a success.
                if (result.isStatus()) {
                    view.showSuccess(result.getMsg());
                } else {
                    view.showError(result.getMsg());
                }
            }

            @Override
            public void onFailure(String tag, String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    /**
     * Maps each ShareDataBeanInfo to a ShareData in the same order, setting profit type "5" and
     * share percent "100" on every entry, and returns the list as JSON; an empty input list gives
     * an empty JSON array.
     */
    private String buildShareDataJson(List<ShareDataBeanInfo> shareDataBeanList) {
        int len = shareDataBeanList.size();
        List<ShareData> shareDataList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            ShareDataBeanInfo shareDataBean = shareDataBeanList.get(i);
            ShareData shareData = new ShareData();
            shareData.setCardType(shareDataBean.getCardType());
            shareData.setHolidaysMark(shareDataBean.getHolidaysMark());
            shareData.setProfitType("5");
            shareData.setServiceId(shareDataBean.getServiceId());
            shareData.setShareProfitPercent("100");
            // Service types "10000" and "10001" get cost rate type "1" and every other type gets
            // "2", so serviceType "10002" yields "2".
            if (shareDataBean.getServiceType().equals("10000")
                    || shareDataBean.getServiceType().equals("10001")) {
                shareData.setCostRateType("1");
            } else {
                shareData.setCostRateType("2");
            }
            String costCapping = shareDataBean.getCostCapping();
            // Cost capping is set only when the text is non-empty, and it is passed through
            // AmountUtils.formatAmount; null or empty leaves the field untouched.
            if (!TextUtils.isEmpty(costCapping)) {
                shareData.setCostCapping(AmountUtils.formatAmount(costCapping));
            }
            shareData.setCost(shareDataBean.getCost());
            // The label joins both names, so bpName "A" with serviceTypeName "B" gives "A(B)".
            shareData.setServiceTypeName(String.format("%s(%s)", shareDataBean.getBpName(), shareDataBean.getServiceTypeName()));
            shareDataList.add(shareData);
        }
        return gson.toJson(shareDataList);
    }
}
