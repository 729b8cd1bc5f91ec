/*
 * Lets the user collect distinct areas from a city picker and hands them back to the caller as one
 * comma-joined string. Picks are stored in the adapter, and the right title button reads them
 * back, sets the result and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/agent/MerchantAreaActivity")
public class MerchantAreaActivity extends BaseMvpActivity {
    private ListView lvAreaList;
    private AreaListAdapter areaAdapter;
    /**
     * When true, each new pick replaces the whole list, so at most one area is kept.
     */
    private boolean clearBeforeAdd = false;//添加每个地区时清空list再添加或直接添加
    private TextView tvAddArea;



    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_area;
    }

    @Override
    protected String setTitle() {
        return "商户地区";
    }

    @Override
    protected void initView() {
        this.tvAddArea = (TextView) getViewById(R.id.tv_add_area);
        this.lvAreaList = (ListView) getViewById(R.id.lv_area_list);
        // The adapter starts with no data; it is the only store of the picked areas.
        areaAdapter = new AreaListAdapter(mContext, null, R.layout.item_area_list);
        lvAreaList.setAdapter(areaAdapter);
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no areas the screen closes without calling setResult, so the caller gets no
                // "area" extra.
                if (areaAdapter.getData() != null && areaAdapter.getData().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String area : areaAdapter.getData()) {
                        stringBuffer.append(area + ",");
                    }
                    Intent intent = new Intent();
                    //截掉字符串后面的逗号
                    intent.putExtra("area", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));//area
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        tvAddArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the picker.
                ActivityUtils.hideSoftKeyboard(mContext);
                DateUtils.showCityPicker(mContext, new DateUtils.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province) {
                        // A repeated pick is refused with a message rather than added, and the
                        // check compares the picked string exactly.
                        if (!areaAdapter.getData().contains(province)) {
                            if (clearBeforeAdd) {
                                areaAdapter.clear();
                            }
                            areaAdapter.add(province);
                        } else {
                            showError("已存在");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {


    }
}
