/*
 * Shows the devices already chosen elsewhere, read from the CodeIdHelper cache, as a list in which
 * the user can remove single devices or clear them all. Both removal paths write to the cache as
 * well as the list, so the cache stays in step with what is shown. initData hands its rows to the
 * adapter that initView creates, so initView has to run first. Leaving through the title-bar back
 * arrow or the hardware back key sets RESULT_OK with an "intent_flag" extra before finishing.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.DevicesSelectedAdapter;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 已选中机具界面
 */
@Route(path = "/devicesManage/SelectedDevicesAct")
public class SelectedDevicesAct extends BaseMvpActivity implements DevicesSelectedAdapter.DeviceSelectListener {

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DevicesSelectedAdapter adapter;
    /**
     * Rows handed to the adapter; initData fills it from the values of selectedDeviceMap.
     */
    private List<DevicesManageListInfo.DataBean> selectedDevices = new ArrayList<>();
    private Map<String,Object> params = new HashMap<>();
    /**
     * initData replaces this with the map returned by the cache.
     */
    private Map<String, DevicesManageListInfo.DataBean> selectedDeviceMap = new HashMap<>();
    private int pageNo = 1;


    @Override
    protected int getContentView() {
        return R.layout.activity_selected_devices;
    }

    @Override
    protected String setTitle() {
        return "已选中机具";
    }

    @Override
    protected void initView() {
        // The adapter starts with no data because initData supplies the list. Passing this
        // registers the activity as the listener, so removing a row reaches deleteDevice.
        adapter = new DevicesSelectedAdapter(mContext, null, R.layout.item_devices_manage_selected, this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void eventOnClick() {
        // The title-bar back arrow returns the same result as the hardware back key in onKeyDown:
        // RESULT_OK, with RESULT_OK (-1) also placed in the "intent_flag" extra.
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_flag", Activity.RESULT_OK);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The "清空" action only asks for confirmation here; nothing is cleared unless the positive
        // button is pressed.
        setRightTitle("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommomDialog.with(mContext).
                        setTitle("温馨提示").
                        setMessage("确定后将会将列表中的已选中机具清空，是否继续操作？")
                        .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                            @Override
                            public void onPositiveClick(View view) {
                                // Clearing both the adapter and the cache means that initData
                                // shows an empty list the next time this screen opens.
                                adapter.clearData();
                                CodeIdHelper.getInstance(mContext, "").clearAll();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).show();
            }
        });
    }

    @Override
    protected void initData() {
        params = CodeIdHelper.getInstance(mContext, "").getParamsMap(0, null);
        selectedDeviceMap = CodeIdHelper.getInstance(mContext, "").getSelectedDeviceMap(0, null);
        // Row order follows the key iteration order of the map returned by the cache.
        Set<String> sIds = selectedDeviceMap.keySet();
        for (String sId : sIds) {
            selectedDevices.add(selectedDeviceMap.get(sId));
        }
        adapter.setDataList(selectedDevices);

    }


    /**
     * 删除设备
     * @param deviceData
     */
    @Override
    public void deleteDevice(DevicesManageListInfo.DataBean deviceData) {
        // Only the cache entry is dropped here, looked up by the device's SN.
        CodeIdHelper.getInstance(mContext, "").removeBySn(deviceData.getSN());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event sets the result and finishes; super.onKeyDown still runs
        // afterwards for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("intent_flag", Activity.RESULT_OK);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
