/*
 * Lists a merchant's service rate entries read from local storage under "KEY_SERVICE_RATE", with
 * no presenter or network request. initView fetches the stored list once and passes it to the
 * adapter with the rate item layout, so the content stays fixed until the view is built again.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.adapter.ServiceRateDetailAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

/**
 * 详情信息页-服务费率 Fragment
 */
@Route(path = "/InsertMerchantDetailAct/ServiceRateFragment")
public class ServiceRateFragment extends BaseMvpFragment {

    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    private ServiceRateDetailAdapter adapter;
    private List<InsertMerDetailInfo.DataBean.MerServiceRateListBean> rateList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insert_merchant_details_list;
    }

    @Override
    protected void initView() {
        // Whatever SpUtils.getList returns, including null, goes to the adapter unchanged.
        rateList = SpUtils.getList("KEY_SERVICE_RATE");
        adapter = new ServiceRateDetailAdapter(mContext, rateList, R.layout.item_insert_mer_detail_rate);
        listview.setAdapter(adapter);
    }

}
