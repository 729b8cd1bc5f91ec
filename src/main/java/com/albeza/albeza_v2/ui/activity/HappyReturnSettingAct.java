/*
 * Lets the user fill in cash-back settings for each activity type of an agent being added, then
 * saves the agent with data from earlier steps. The agent info, activity list, share data and bp
 * list arrive serialized in the bundle. The activity list is shown in a ListView through
 * HappyReturnSettingAdapter. Confirm requires four values per row, stopping at the first gap, then
 * passes everything to AddAgentPresenter.onSave; on success it returns to the main route.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.adapter.HappyReturnSettingAdapter;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2.agent2.AddAgentPresenter;
import com.albeza.albeza_v2.agent2.AddAgentView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢乐返活动设置
 */
@PresenterBinding(presenter = AddAgentPresenter.class)
@Route(path = "/agent/HappyReturnSettingAct")
public class HappyReturnSettingAct extends BaseMvpActivity<AddAgentPresenter> implements AddAgentView {

    private ListView listView;

    private Button button;

    private HappyReturnSettingAdapter adapter;

    /**
     * shareDataList and bpInfoList are not shown on this screen; they are only passed on to the
     * save call.
     */
    private List<HappyBackInfo> happyBackList;
    private List<ShareDataBeanInfo> shareDataList;
    private ArrayList<AgentBpInfo> bpInfoList;
    private Add_AgentInfo agentInfo;

    @Override
    protected String setTitle() {
        return "欢乐返活动设置";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_happy_return_setting;
    }

    @Override
    protected void initView() {
        // Created with no data and filled in loadBundleData once the bundle has been read.
        adapter = new HappyReturnSettingAdapter(this, null);

        listView = (ListView) getViewById(R.id.listView);
        button = (Button) getViewById(R.id.btn_confirm);

        loadBundleData();

    }

    private void loadBundleData() {
        // Each cast is unchecked, so a key holding another type fails with ClassCastException; a
        // missing key leaves the field null.
        agentInfo = (Add_AgentInfo)bundle.getSerializable("agentInfo");
        happyBackList = (List<HappyBackInfo>) bundle.getSerializable("happybackdata_list");
        shareDataList = (List<ShareDataBeanInfo>) bundle.getSerializable("sharedata_list");
        bpInfoList = (ArrayList<AgentBpInfo>)bundle.getSerializable("bpid_list");
        adapter.setDatas(happyBackList);
        listView.setAdapter(adapter);
        // 允许列表项内的输入框获取焦点
        listView.setItemsCanFocus(true);
        // The list takes focus before its children, so it is focused at start while input fields
        // inside rows can still gain focus.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs over the rows the adapter currently holds.
                List<HappyBackInfo> mList = adapter.getDatas();
                for (int i = 0; i < mList.size(); i++) {
                    HappyBackInfo info = mList.get(i);
                    String activityTypeName = info.getActivityTypeName();
                    String cashBackAmount = info.getCashBackAmount();
                    String taxRate = info.getTaxRate();
                    String repeatRegisterAmount = info.getRepeatRegisterAmount();
                    String repeatRegisterRatio = info.getRepeatRegisterRatio();

                    // Checks go row by row and field by field and stop at the first gap; a row
                    // missing both cash-back amount and tax rate reports only the amount.
                    if (TextUtils.isEmpty(cashBackAmount)) {
                        showError("请完成 " + activityTypeName  + " 下发返现金额设置填写");
                        return;
                    }
                    if (TextUtils.isEmpty(taxRate)) {
                        showError("请完成 " + activityTypeName  + " 固定返现百分比设置填写");
                        return;
                    }

                    if (TextUtils.isEmpty(repeatRegisterAmount)) {
                        showError("请完成 " + activityTypeName  + " 重复注册返现金额设置填写");
                        return;
                    }
                    if (TextUtils.isEmpty(repeatRegisterRatio)) {
                        showError("请完成 " + activityTypeName  + " 重复注册返现比例设置填写");
                        return;
                    }
                }
                submitSettings();
            }
        });
    }

    private void submitSettings() {
        List<String> bpList = new ArrayList<>();
        // Only each entry's bp id is sent; the other AgentBpInfo fields are left out.
        for (int i = 0; i < bpInfoList.size(); i++) {
            bpList.add(bpInfoList.get(i).getBp_id());
        }
        // Sends happyBackList, the list given to the adapter in loadBundleData; the outcome comes
        // back through showSuccess.
        getPresenter().onSave(agentInfo,bpList,shareDataList,happyBackList);
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils.show(message);
        // If the main screen is already in the task, clear-top closes the screens above it; finish
        // also closes this one.
        goActivity("/config/path/main", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }
}
