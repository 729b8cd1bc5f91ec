/*
 * Lists the business-rate entries stored in SpUtils under "KEY_SERVICE_RATE" in a ListView. The
 * "说明" title action opens an explanation dialog. The back arrow and btn_next both save the rates
 * and mark the rate section "已完成". btn_next also opens ServiceQuotaAct, so the rate screen leads
 * on to the quota screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.ServiceRateAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/CompleteDataAct/ServiceRateAct")
public class ServiceRateAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_next)
    Button btn_next;
    private ServiceRateAdapter adapter;
    /**
     * Loaded in initData; saveRates later reassigns it to the adapter's data.
     */
    private List<ServiceInfo.DataBean.ServiceRateBean> rateList;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_rate;
    }

    @Override
    protected String setTitle() {
        return "业务费率";
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        rateList = SpUtils.getList("KEY_SERVICE_RATE");
        adapter = new ServiceRateAdapter(mContext,rateList,R.layout.item_service_rate_list);
        listview.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        setRightTitle("说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog();
            }
        });
        btn_next.setOnClickListener(this);
    }

    private void saveRates() {
        // saveRates relies on initData having already created the adapter.
        rateList = adapter.getData();
        // An empty list writes nothing, leaving the previously stored rates in place; the status
        // is still set to complete.
        if (!rateList.isEmpty())
        {
            SpUtils.remove("KEY_SERVICE_RATE");
            SpUtils.putList(rateList, "KEY_SERVICE_RATE");
        }
        SectionStatusStore.getInstance().setServiceRateStatus("已完成");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                saveRates();
                finish();
                break;
            case R.id.btn_next:
                saveRates();
                // The quota screen is opened before this activity finishes.
                goActivity("/CompleteDataAct/ServiceQuotaAct");
                finish();
                break;
        }
    }
    private void showExplainDialog() {
        // A single-button dialog with no title that shows the R.string.service_rate_explain text.
        // Both callbacks are empty, so pressing the button only closes it.
        CommomDialog.with(mContext).setTitleVisible(false).setMessage(getString(R.string.service_rate_explain)).setPositiveButton("我知道了").setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                })
                .show();
    }
}
