/*
 * Shows the business-quota entries stored in SpUtils under "KEY_SERVICE_QUOTA" and lets the
 * adapter edit them. The back arrow, the complete button and the hardware back key each save the
 * entries through saveQuotas before finishing. Saving also marks the quota section "已完成" in
 * SectionStatusStore.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.adapter.ServiceQuotaAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/CompleteDataAct/ServiceQuotaAct")
public class ServiceQuotaAct extends BaseMvpActivity implements View.OnClickListener {


    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    private ServiceQuotaAdapter adapter;
    /**
     * The same list instance is given to the adapter in initData and later refilled by saveQuotas.
     */
    private List<ServiceInfo.DataBean.ServiceQuotaBean> quotaList;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_quota;
    }

    @Override
    protected String setTitle() {
        return "业务限额";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // saveQuotas checks this for null before using it.
        quotaList = SpUtils.getList("KEY_SERVICE_QUOTA");
        adapter = new ServiceQuotaAdapter(mContext, quotaList, R.layout.item_service_quota_list);
        listview.setAdapter(adapter);

    }

    /**
     * Replaces the contents of quotaList with the adapter's current data and stores them. An empty
     * result stores nothing, so the previously saved entries remain. The status is marked complete
     * in every case, even when quotaList is null.
     */
    private void saveQuotas() {
        if (quotaList != null)
        {
            quotaList.clear();
            quotaList.addAll(adapter.getData());
            if (!quotaList.isEmpty())
            {
                // Removing the key before writing it means the stored entries are rewritten from
                // scratch.
                SpUtils.remove("KEY_SERVICE_QUOTA");
                SpUtils.putList(quotaList, "KEY_SERVICE_QUOTA");
            }
        }
        SectionStatusStore.getInstance().setServiceQuotaStatus("已完成");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // The back arrow and the complete button do the same thing: save, then finish.
            case R.id.iv_back:
                saveQuotas();
                finish();
                break;
            case R.id.btn_complete:
                saveQuotas();
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // Only the first down event of a held key saves. Returning true consumes the
                // event, so super.onKeyDown does not handle the back press again.
                if (event.getRepeatCount() == 0)
                {
                    saveQuotas();
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
