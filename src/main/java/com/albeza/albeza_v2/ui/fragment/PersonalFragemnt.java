/*
 * Lists products for a search keyword and tracks which single product is selected. searchProducts
 * stores the keyword and asks the injected presenter for results, which come back through
 * showMerProducts; pull-to-refresh repeats the request with the stored keyword. Each non-empty
 * load selects the first result, a tap moves the selection, and getSelectedProduct hands the
 * current choice to the caller.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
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

@Route(path = "/InsertMerchantAct/PersonalFragemnt")
@PresenterBinding(value = MerProductPresenter.class)
public class PersonalFragemnt extends BaseMvpFragment implements MerProductView, OnItemClickListener {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MerProductAdapter adapter;
    /**
     * Switches the list area between its empty and success layouts in showMerProducts.
     */
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager pageStatus;

    @InjectPresenter
    MerProductPresenter presenter;

    private List<MerProductInfo.DataBean> productList;
    private MerProductInfo.DataBean selectedProduct;
    private String keyword;

    @Override
    protected void initView() {
        pageStatus = RecyclerViewUtils.createStatusLayout(listView);

        // The adapter starts with no data; rows arrive through showMerProducts.
        adapter = new MerProductAdapter(context, null, R.layout.item_merchant_product_listview);
        listView.setAdapter(adapter);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats the last search only when a keyword is set. The spinner is
                // closed after a 1000 ms delay either way, whether or not results have arrived.
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.onRequest("1", keyword);
                }
                refreshLayout.finishRefresh(1000);

            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    /**
     * An empty or null keyword clears the rows without a request. The presenter null check covers
     * a call that arrives while the presenter is unset.
     */
    public void searchProducts(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
        } else {
            if (presenter != null) {
                presenter.onRequest("1", keyword);
            }
        }
    }

    @Override
    public void showMerProducts(List<MerProductInfo.DataBean> result) {
        // Null or empty results clear the rows and show the empty layout. Otherwise the first row
        // is flagged as selected and remembered, so getSelectedProduct returns a product without
        // any tap.
        if (result == null || result.isEmpty()) {
            adapter.clear();
            pageStatus.showEmptyLayout();
        } else {
            pageStatus.showSuccessLayout();
            adapter.setData(result);
            adapter.notifyDataSetChanged();
            ((MerProductInfo.DataBean) adapter.getItem(0)).setSelect(true);
            selectedProduct = ((MerProductInfo.DataBean) adapter.getItem(0));
        }
    }

    /**
     * Flags the tapped row as selected and every other row as unselected, so exactly one flag is
     * set. For example, tapping position 2 of 4 sets row 2 to true and rows 0, 1 and 3 to false,
     * and then one notify call redraws all rows.
     */
    @Override
    public void onItemClick(View clickView, int viewType, int position) {
        productList = adapter.getData();
        selectedProduct = productList.get(position);
        selectedProduct.setSelect(true);
        for (int i = 0; i < productList.size(); i++) {
            if (position != i) {
                productList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null until a non-empty result has loaded or a row has been tapped.
     */
    public MerProductInfo.DataBean getSelectedProduct() {
        return selectedProduct;
    }

}
