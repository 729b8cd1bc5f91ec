/*
 * Lets the user set merchant-entry filters (a verify status, a merchant name and a start and end
 * date), restores the last confirmed filters saved as JSON through SpUtils under the key
 * "EntryFilterInfo", and returns them to the caller as Intent extras. initView finds the date
 * inputs and either restores saved values or applies defaults, and eventOnClick wires every click
 * to onClick. Picking a status opens a selection screen whose answer arrives in onActivityResult.
 * Each status is held in two places on hiv_verify_status: the display name as its right text and
 * the status code as the tag of its right TextView. Confirm reads both back, saves them, sets
 * RESULT_OK and finishes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.EntryFilterInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;

import java.util.Date;

@Route(path = "/home/path/MerchantEntryFilter")
public class MerchantEntryFilterActivity extends BaseMvpActivity implements View.OnClickListener {


    @BindView(R.id.hiv_verify_status)
    HorizontalItemView hiv_verify_status;
    @BindView(R.id.let_merchantname)
    LabelEditText let_merchantname;
    @BindView(R.id.entry_date)
    LinearLayout entry_date;
    /**
     * Not bound by annotation; these stay null until initView looks them up inside entry_date.
     */
    EditText startDateInput;
    EditText endDateInput;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_entry_filter;
    }

    @Override
    protected String setTitle() {
        return "筛选";
    }


    @Override
    protected void initView() {


        // entry_date must already be bound here; the ids input_1 and input_2 are also the cases
        // onClick switches on.
        startDateInput=entry_date.findViewById(R.id.input_1);
        endDateInput=entry_date.findViewById(R.id.input_2);

        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始日期");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束日期");
        // With touch focus off, a tap is delivered as a click to onClick, which opens a date
        // picker, rather than first focusing the field for typing.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);

        //查看数据
        String info = SpUtils.getString("EntryFilterInfo", "");
        // An empty string means nothing was saved, either on first use or after resetFilter
        // removed the key, so defaults are shown instead.
        if (!TextUtils.isEmpty(info)) {
            EntryFilterInfo entryFilterInfo = new Gson().fromJson(info, EntryFilterInfo.class);
            hiv_verify_status.setRightText(entryFilterInfo.getVerifyStatusName());
            // The code goes in the tag rather than the visible text, because confirm sends the
            // code and saves the name separately.
            hiv_verify_status.getRightTv().setTag(entryFilterInfo.getVerifyStatus());
            let_merchantname.setEditContent(entryFilterInfo.getMerchantname());
            startDateInput.setText(entryFilterInfo.getStartDate());
            endDateInput.setText(entryFilterInfo.getEndDate());
        } else {
            resetFilter();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        //设置右边的文本
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
        hiv_verify_status.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The status names and their matching values are passed as two arrays; the chosen pair
            // comes back under request code 105.
            case R.id.hiv_verify_status:
                //审核状态
                Bundle bundle = new Bundle();
                String[] select_key = getResources().getStringArray(R.array.verify_status);
                String[] select_key_value = getResources().getStringArray(R.array.verify_status_value);
                bundle.putStringArray("select_key", select_key);
                bundle.putStringArray("select_key_value", select_key_value);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);

                break;
            case R.id.input_2:

                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picked date becomes text such as "2020-03-05", and confirm later
                        // reads it back trimmed.
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        endDateInput.setText(time);
                    }
                });
                break;
            case R.id.input_1:
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        startDateInput.setText(time);
                    }
                });
                break;
            case R.id.btn_confirm:
                //确定筛选条件
                Intent resultData = new Intent();
                // The tag is "" after a reset, and a null or empty tag is sent as "", so the
                // caller never receives a null status.
                String verify_status = (String) hiv_verify_status.getRightTv().getTag();
                resultData.putExtra("verify_statusValue", TextUtils.isEmpty(verify_status) ? "" : verify_status);
                resultData.putExtra("merchantName", let_merchantname.getEditContent());
                resultData.putExtra("start_date", startDateInput.getText().toString().trim());
                resultData.putExtra("end_date", endDateInput.getText().toString().trim());

                //存储数据
                EntryFilterInfo entryFilterInfo = new EntryFilterInfo();
                entryFilterInfo.setVerifyStatusName(hiv_verify_status.getRightText());
                entryFilterInfo.setVerifyStatus(verify_status);
                entryFilterInfo.setMerchantname(let_merchantname.getEditContent());
                entryFilterInfo.setStartDate(startDateInput.getText().toString().trim());
                entryFilterInfo.setEndDate(endDateInput.getText().toString().trim());
                SpUtils.put("EntryFilterInfo", new Gson().toJson(entryFilterInfo));
                setResult(Activity.RESULT_OK, resultData);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection leaves the current status name and tag unchanged.
        if (resultCode != RESULT_OK)
            return;
        //选择审核状态结果回调
        if (requestCode == 105) {
            String sys_Name = data.getStringExtra("sys_Name");
            String sys_Value = data.getStringExtra("sys_Value");
            hiv_verify_status.setRightText(sys_Name);
            hiv_verify_status.getRightTv().setTag(sys_Value);
        }
    }

    /**
     * Defaults to "全部" with an empty status code, blank name and dates, and deletes the saved
     * filter so that it is not restored later.
     */
    private void resetFilter() {
        hiv_verify_status.setRightText("全部");
        hiv_verify_status.getRightTv().setTag("");
        let_merchantname.setEditContent("");
        startDateInput.setText("");
        endDateInput.setText("");
        SpUtils.remove("EntryFilterInfo");
    }
}
