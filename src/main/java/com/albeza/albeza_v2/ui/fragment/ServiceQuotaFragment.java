/*
 * Lists a merchant's service quota entries read from local storage under "KEY_SERVICE_QUOTA", with
 * no presenter or network request. initView fetches the stored list once and hands it to the
 * adapter, so the list shows what was stored when the view was built until the view is created
 * again.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.adapter.ServiceQuotaDetailAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/InsertMerchantDetailAct/ServiceQuotaFragment")
public class ServiceQuotaFragment extends BaseMvpFragment {

    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    private ServiceQuotaDetailAdapter adapter;
    private List<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> quotaList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insert_merchant_details_list;
    }

    @Override
    protected void initView() {
        // Whatever SpUtils.getList returns, including null, goes to the adapter unchanged.
        quotaList = SpUtils.getList("KEY_SERVICE_QUOTA");
        adapter = new ServiceQuotaDetailAdapter(mContext, quotaList, R.layout.item_insert_mer_detail_quota);
        listview.setAdapter(adapter);
    }

}
