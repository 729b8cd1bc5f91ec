/*
 * Offers a single-choice list built from two parallel string arrays in the launch intent and
 * returns the tapped entry to the caller. initData adds one CustomChooseView per key, tagged with
 * its index and its value. A tap marks that row selected and at once sends back its title as
 * sys_Name and its value as sys_Value with RESULT_OK, then closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CustomChooseView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//通用选择
@Route(path = "/home/path/CommonSelectViewActivity")
public class CommonSelectViewActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Filled by Butter Knife; this container receives one row per entry and is scanned by index
     * when selecting and returning.
     */
    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    private String title;
    private List<String> values;
    private List<String> keys;

    @Override
    protected void initView() {
        // Reads the base class's bundle; an empty or absent title leaves the title given by
        // setTitle().
        title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initData() {
        keys = new ArrayList<String>();
        values = new ArrayList<String>();
        keys.clear();
        values.clear();
        // When extras exist, select_key and select_key_value must both be present, and the values
        // array needs at least as many entries as keys, since each row reads values.get(i).
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String[] keyss = b.getStringArray("select_key");
            keys.addAll(Arrays.asList(keyss));

            String[] valuess = b.getStringArray("select_key_value");
            values.addAll(Arrays.asList(valuess));
        }
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String key = keys.get(i);
            String value = values.get(i);
            final CustomChooseView chooseView = new CustomChooseView(mContext);
            chooseView.setTitle(key);
            // The plain tag holds the row index that onClick reads back; the keyed tag holds the
            // value returned as sys_Value.
            chooseView.setTag(i);
            chooseView.setTag(R.id.tag_select, value);
            chooseView.setOnClickListener(this);
            layout_content.addView(chooseView);
        }
    }

    /**
     * Marks only the row at position as selected and clears every other row, so at most one row is
     * selected afterwards.
     */
    private void selectItem(int position) {
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            final CustomChooseView child = (CustomChooseView) layout_content.getChildAt(i);
            if (i == position) {
                child.setIsSelected(true);
            } else {
                child.setIsSelected(false);
            }
        }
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
    public void onClick(View view) {
        // A view without a tag selects nothing, but returnResult still runs and closes the screen.
        if (view.getTag() != null) {
            int position = (Integer) view.getTag();
            selectItem(position);
        }
        returnResult();
    }

    /**
     * Scans all rows for the selected one; if none is selected the intent carries no extras, yet
     * RESULT_OK is still set.
     */
    private void returnResult() {
        Intent intent = new Intent();
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            final CustomChooseView v = (CustomChooseView) layout_content.getChildAt(i);
            if (v.getIsSelected()) {
                intent.putExtra("sys_Name", v.getLeftTitle());
                intent.putExtra("sys_Value", (String) v.getTag(R.id.tag_select));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void eventOnClick() {

    }
}
