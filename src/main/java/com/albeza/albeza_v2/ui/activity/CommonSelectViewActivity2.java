/*
 * Lets the user pick a category at one of two levels and returns the choice to the caller.
 * initView reads select_key from the intent: "1" picks first-level mode, and anything else picks
 * second-level mode under the first-level key passed as select_key_value. loadItems records the
 * mode and then calls the presenter. When showMccList receives the category list, it fills the
 * parallel titles and keys lists according to that mode, and buildViews turns them into tagged
 * rows. A tap marks one row, and returnResult sends back its name and key with RESULT_OK.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.mvp.merchant.MccPresenter;
import com.albeza.albeza_v2.mvp.merchant.MccView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * title：类别选择
 **/
@Route(path = "/image/CommonSelectViewActivity2")
@PresenterBinding(presenter = {MccPresenter.class})
public class CommonSelectViewActivity2 extends BaseMvpActivity implements View.OnClickListener ,MccView {
    // Injected according to the @PresenterBinding declaration; loadItems calls it from initView,
    // so it must be in place by then.
    @InjectPresenter
    private MccPresenter presenter;

    private final int typeFirst = 1;
    private final int typeSecond = 2;

    private List<String> titles;
    private List<String> keys;
    private LinearLayout layoutContent;
    private String selectedKey = "";
    // Set by loadItems and read by showMccList and returnResult, so it must be set before the list
    // arrives.
    private int selectMode = typeFirst;

    @Override
    protected void initView() {
        titles = new ArrayList<>();
        keys = new ArrayList<>();
        titles.clear();
        keys.clear();
        layoutContent = (LinearLayout) getViewById(R.id.layout_content);

        // Without extras no mode is chosen and the presenter is never called, so no rows are
        // shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String select_key = bundle.getString("select_key", "");
            if (TextUtils.equals(select_key,"1")) {
                loadItems(typeFirst);
            } else {
                selectedKey = bundle.getString("select_key_value", "");
                loadItems(typeSecond);
            }
        }

    }

    private void loadItems(int type) {
        selectMode = type;
        presenter.hide();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "选择";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    public void showMccList(List<AcqMerMccInfo.DataBean> list) {
        for (int i=0;i<list.size();i++) {
            AcqMerMccInfo.DataBean dataBean = list.get(i);
            String key = dataBean.getKey();
            String value = dataBean.getValue();
            if (selectMode == typeFirst) {
                titles.add(value);
                keys.add(key);
            } else {
                //如果是第二级列表，那就只取当前选中一级类目下的二级类目
                if (TextUtils.equals(key,selectedKey)) {
                    // Only the matched category's sub-list is used; each entry becomes a title of
                    // the form "value-specialIndustry", for example "Retail-none", paired with its
                    // key.
                    List<AcqMerMccInfo.DataBean.AcqMerMccListBean> acqMerMccList = dataBean.getAcqMerMccList();
                    for (int j=0;j<acqMerMccList.size();j++) {
                        AcqMerMccInfo.DataBean.AcqMerMccListBean acqMerMccListBean = acqMerMccList.get(j);
                        String specialIndustry = acqMerMccListBean.getSpecialIndustry();

                        titles.add(acqMerMccListBean.getValue()+"-"+specialIndustry);
                        keys.add(acqMerMccListBean.getKey());
                    }
                    // Stops at the first category whose key matches; with no match the lists stay
                    // empty and no rows are built.
                    break;
                }
            }
        }
        buildViews();
    }

    private void buildViews(){
        int size = titles.size();
        for (int i = 0; i < size; i++) {

            String title = titles.get(i);
            String key = keys.get(i);
            // The row shows only the text before the first "-": "Retail-none" is shown as
            // "Retail", while titles keeps the full string for returnResult.
            if (title.contains("-")){
                //只显示"-"前面的名称,去掉后面的特殊行业说明
                title = title.substring(0,title.indexOf("-"));
            }
            final CustomChooseView chooseView = new CustomChooseView(mContext);
            chooseView.setTitle(title);
            // Row i lines up with titles.get(i) in returnResult because rows are added in list
            // order.
            chooseView.setTag(i);
            chooseView.setTag(R.id.tag_select,key);
            chooseView.setOnClickListener(this);
            layoutContent.addView(chooseView);

        }
    }

    private void selectItem(int position) {
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            final CustomChooseView child = (CustomChooseView) layoutContent.getChildAt(i);
            if (i == position) {
                child.setIsSelected(true);
            } else {
                child.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            int position = (int) view.getTag();
            selectItem(position);
        }
        returnResult();
    }

    // In second-level mode sys_Name is the full "value-specialIndustry" title from titles, not the
    // shortened row text; sys_Value is the key in both modes.
    private void returnResult() {
        Intent intent = new Intent();
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            final CustomChooseView v = (CustomChooseView) layoutContent.getChildAt(i);
            if (v.getIsSelected()) {
                if (selectMode == typeFirst) {
                    //第一级选择获取的是显示的标题
                    intent.putExtra("sys_Name", v.getLeftTitle());
                } else {
                    //第二级选择,取这一级的完整名称
                    intent.putExtra("sys_Name", titles.get(i));
                }
                intent.putExtra("sys_Value", (String) v.getTag(R.id.tag_select));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
