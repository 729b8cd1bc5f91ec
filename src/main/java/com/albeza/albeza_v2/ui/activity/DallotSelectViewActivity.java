/*
 * Shows the options for one 调单 filter and returns the one that is tapped. The caller's select_key
 * is sent to SelectOptionPresenter in initData. showOptions turns each returned option into a
 * CustomChooseView tagged with its index and its sys_value. A tap marks that view selected and
 * deselects the rest, then the screen finishes with RESULT_OK carrying sys_Name, sys_Value and the
 * caller's intent_flag under select_title.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.mvp.options.SelectOptionPresenter;
import com.albeza.albeza_v2.mvp.options.SelectOptionView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 *         desc   : 调单查询选择view
 */
@PresenterBinding(presenter = SelectOptionPresenter.class)
@Route(path = "/dallot/DallotSelectViewActivity")
public class DallotSelectViewActivity extends BaseMvpActivity implements View.OnClickListener, SelectOptionView {
    @InjectPresenter
    private SelectOptionPresenter presenter;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    /**
     * Option group to query; "" when the extra is missing.
     */
    private String selectKey;
    /**
     * Sent back under select_title so the caller can tell which filter answered; null when not
     * passed.
     */
    private String intentFlag;
    private List<String> options;

    @Override
    protected String setTitle() {
        return "选择";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot_selectview;
    }

    @Override
    protected void initView() {
        options = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intentFlag = bundle.getString("intent_flag");
            selectKey = bundle.getString("select_key", "");
            setTitle(bundle.getString("select_title", "选择"));
        }
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected void initData() {
        presenter.onNumber(selectKey);
    }

    /**
     * Selects only the child at index, so finishWithResult finds at most one selected view.
     */
    private void selectItem(int index) {
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView customChooseView = (CustomChooseView) layout_content.getChildAt(i);
            if (i == index) {
                customChooseView.setIsSelected(true);
            } else {
                customChooseView.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The index tag comes from showOptions. A view without one skips selection but still
        // finishes.
        if (v.getTag() != null) {
            int index = (int) v.getTag();
            selectItem(index);
        }
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Copies the selected child's name and value into the result. With no child selected, the
        // result has no extras but is still sent as RESULT_OK.
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            CustomChooseView customChooseView = (CustomChooseView) layout_content.getChildAt(i);
            if (customChooseView.getIsSelected()) {
                //设置好回传值
                intent.putExtra("select_title", intentFlag);
                intent.putExtra("sys_Name", customChooseView.getLeftTitle());
                intent.putExtra("sys_Value", (String) customChooseView.getTag(R.id.tag_dallot));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showOptions(List<SelectOptionInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getSys_name();
            String value = list.get(i).getSys_value();
            CustomChooseView customChooseView = new CustomChooseView(mContext);
            customChooseView.setTitle(title);
            // The plain tag holds the position that onClick reads; the keyed tag holds the option
            // code returned as sys_Value.
            customChooseView.setTag(i);
            customChooseView.setTag(R.id.tag_dallot, value);
            customChooseView.setOnClickListener(this);
            layout_content.addView(customChooseView);
        }
    }
}
