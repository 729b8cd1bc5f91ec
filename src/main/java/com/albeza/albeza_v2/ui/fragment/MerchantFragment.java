/*
 * Lists merchant products for a search keyword and merchant type, and keeps one row selected for
 * the host to read. search and the type radio group send requests through the presenter, which
 * answers with showMerProducts. That method fills the adapter and preselects the first row, and
 * row clicks move the selection. The host reads the choice back through getMerchantType and
 * getSelectedItem.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.MerProductAdapter;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.presenter.merchant.MerProductPresenter;
import com.albeza.albeza_v2.presenter.merchant.MerProductView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * The presenter annotation names the class injected into the presenter field; the route path
 * registers this fragment for lookup by that path.
 */
@PresenterBinding(MerProductPresenter.class)
@Route(path = "/InsertMerchantAct/MerchantFragment")
public class MerchantFragment extends BaseMvpFragment implements RadioGroup.OnCheckedChangeListener, MerProductView, OnItemClickListener {

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private MerProductAdapter adapter;
    /**
     * Empty until search is called; while the keyword is empty, a pull-to-refresh sends no
     * request.
     */
    private String keyword = "";

    private List<MerProductInfo.DataBean> dataList;
    private MerProductInfo.DataBean selectedItem;

    private String merchantType = "3";  //商户类型  2个人 3机构

    @InjectPresenter
    MerProductPresenter presenter;

    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager loadingHelper;

    @Override
    protected void initData() {
        loadingHelper = RecyclerViewUtils.createStatusManager(listView);
        adapter = new MerProductAdapter(context, null, R.layout.item_merchant_product_listview);
        listView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // finishRefresh(1000) ends the refresh animation after a delay on every pull, whether or
        // not a request was sent or answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.onRequest(merchantType, keyword);
                }
                refreshLayout.finishRefresh(1000);
            }
        });
        adapter.setOnItemClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant;
    }

    /**
     * An empty or null result clears the list and the selection and shows the empty layout.
     * Otherwise the first row is marked selected and becomes the current choice.
     */
    @Override
    public void showMerProducts(List<MerProductInfo.DataBean> list) {
        if (list == null || list.isEmpty()) {
            adapter.clear();
            selectedItem = null;
            loadingHelper.showEmptyLayout();
        } else {
            loadingHelper.showSuccessLayout();
            adapter.setData(list);
            adapter.notifyDataSetChanged();

            MerProductInfo.DataBean bean0 = (MerProductInfo.DataBean) adapter.getItem(0);
            bean0.setSelect(true);
            selectedItem = (MerProductInfo.DataBean) adapter.getItem(0);
        }
    }

    /**
     * Keeps exactly one row marked: the clicked row is set, every other row is cleared, and then
     * the list is redrawn.
     */
    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        dataList = adapter.getData();
        this.selectedItem = dataList.get(position);
        this.selectedItem.setSelect(true);
        for (int i = 0; i < dataList.size(); i++) {
            if (position != i) {
                dataList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the type unchanged, yet a request is still sent.
        switch (checkedId) {
            case R.id.rbtn_business:        //机构
                merchantType = "3";
                break;
            case R.id.rbtn_individual:      //个人
                merchantType = "2";
                break;
            default:
                break;
        }
        // Unlike refresh, this request goes out even when the keyword is empty.
        presenter.onRequest(merchantType, keyword);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.autoRefresh();
    }

    public String getMerchantType() {
        return merchantType;
    }

    public MerProductInfo.DataBean getSelectedItem() {
        return selectedItem;
    }

    //搜索
    public void search(String keyword) {
        this.keyword = keyword;
        selectedItem = null;
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
        } else {
            adapter.clear();
            presenter.onRequest(merchantType,keyword);
        }
    }
}
