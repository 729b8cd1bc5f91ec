/*
 * Lets the user pick one business product and hands it back to the caller as an activity result.
 * eventOnClick calls reset on the bound ProductListPresenter, and showProducts fills the parallel
 * names and values lists and adds one CustomChooseView per product to layout_content. A tap
 * selects that row, then returnSelection puts the selected row's title and id into the result
 * Intent and finishes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.business.ProductListPresenter;
import com.albeza.albeza_v2.business.ProductListView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态创建CustomChooseView控件，实现业务产品选择功能
 */
@PresenterBinding(value = ProductListPresenter.class)
@Route(path = "/merchant/ProductSelectViewActivity")
public class ProductSelectViewActivity extends BaseMvpActivity implements View.OnClickListener, ProductListView {

    /**
     * Receives one choose view per product. It is looked up in initView, so showProducts must not
     * run before initView.
     */
    private LinearLayout contentLayout;

    /**
     * names.get(i) and values.get(i) describe the same product. showProducts appends to both
     * together, which keeps them the same length for addChooseViews.
     */
    private List<String> names;// 名称列表

    private List<String> values;// 值列表

    @InjectPresenter
    private ProductListPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected String setTitle() {
        return "业务产品";
    }

    @Override
    protected void initView() {
        names = new ArrayList<>();
        values = new ArrayList<>();

        names.clear();
        values.clear();

        contentLayout = (LinearLayout) getViewById(R.id.layout_content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        // The row list appears only when showProducts is called with results.
        presenter.reset();
    }

    private void addChooseViews() {
        CustomChooseView customChooseView;
        String name;
        String value;
        int size = names.size();
        for (int i = 0; i < size; i++) {
            name = names.get(i);
            value = values.get(i);
            customChooseView = new CustomChooseView(mContext);
            customChooseView.setTitle(name);
            // The plain tag holds the row index, which onClick casts to Integer. The keyed tag
            // R.id.tag_select holds the product id string that returnSelection sends back.
            customChooseView.setTag(i);
            customChooseView.setTag(R.id.tag_select, value);
            customChooseView.setOnClickListener(this);

            contentLayout.addView(customChooseView);
        }
    }

    /**
     * 设置某一项为选中状态
     */
    private void selectItem(int index) {
        CustomChooseView customChooseView;
        // Only the child at index is selected and every other child is cleared. An index outside
        // the range clears all of them.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            customChooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == index) {
                customChooseView.setIsSelected(true);
            } else {
                customChooseView.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tapped view without a tag still reaches returnSelection, so the result carries
        // whatever row is already selected, or no extras at all.
        if (v.getTag() != null) {
            int index = (Integer) v.getTag();
            selectItem(index);
        }
        returnSelection();
    }

    /**
     * 返回选择的选项
     */
    private void returnSelection() {
        CustomChooseView customChooseView;
        Intent intent = new Intent();
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            customChooseView = (CustomChooseView) contentLayout.getChildAt(i);
            // If more than one row reports itself selected, the last one in layout order wins,
            // because putExtra overwrites the same keys.
            if (customChooseView.getIsSelected()) {
                intent.putExtra("sys_Name", customChooseView.getLeftTitle());
                intent.putExtra("sys_Value", (String) customChooseView.getTag(R.id.tag_select));
            }
        }
        // Returns RESULT_OK even when no row is selected, so the caller has to handle missing
        // "sys_Name"/"sys_Value" extras.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void showProducts(List<ProductInfo> result) {
        // An empty result adds no rows and leaves the screen blank.
        if (result.isEmpty()) return;

        for (int i = 0; i < result.size(); i++) {
            ProductInfo pInfo = result.get(i);
            String bpName = pInfo.getBpName();
            // The id is turned into a string so both lists hold strings. For example, id 12
            // becomes "12" and is returned as "sys_Value".
            String bpId = String.valueOf(pInfo.getBpId());
            names.add(bpName);
            values.add(bpId);
        }
        addChooseViews();
    }
}
