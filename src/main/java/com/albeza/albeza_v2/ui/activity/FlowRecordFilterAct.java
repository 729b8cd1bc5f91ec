/*
 * Collects an optional start and end date and returns them to the caller. The dates arrive in the
 * launching bundle under date_start and date_end. They are changed through date pickers or cleared
 * by the title bar's right button. On confirm they must be either both set or both empty; they are
 * then put into a RESULT_OK intent under the same keys.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;

@Route(path = "/FlowRecordAct/FlowRecordFilterAct")
public class FlowRecordFilterAct extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Held as yyyy-MM-dd strings; these fields, not the text of the edit boxes, are what confirm
     * checks and returns.
     */
    private String startDate;

    private String endDate;

    /**
     * Not bound by annotation: both are found inside the entry_date layout in initView, so they
     * are null until then.
     */
    EditText startDateEdit;

    EditText endDateEdit;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.entry_date)
    LinearLayout entry_date;

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_record_filter;
    }

    @Override
    protected void initView() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        titleBar.setRightTextColor(R.color.unify_text_color4);

        startDateEdit = (EditText) entry_date.findViewById(R.id.input_1);
        endDateEdit = (EditText) entry_date.findViewById(R.id.input_2);
        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始日期");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束日期");

        // With touch focus off, a tap does not start text entry and is handled by onClick, so
        // dates can only be set through the picker.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);

    }

    @Override
    protected void eventOnClick() {
        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View v) {
                // Clears both dates to empty strings, which the confirm check treats as unset, so
                // confirming afterwards returns two empty dates.
                startDate = "";
                endDate = "";
                startDateEdit.setText(startDate);
                endDateEdit.setText(endDate);
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on initView having run, since the edit fields are filled here; a missing key
        // yields null, which shows as empty text.
        startDate = bundle.getString("date_start");
        startDateEdit.setText(startDate);
        endDate = bundle.getString("date_end");
        endDateEdit.setText(endDate);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_1:
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The picker's Date is stored as a zero-padded year-month-day string, the
                        // same form the caller receives back.
                        startDate = DateUtils.format(date, "yyyy-MM-dd");
                        startDateEdit.setText(startDate);

                    }
                });
                break;
            case R.id.input_2:
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        endDate = DateUtils.format(date, "yyyy-MM-dd");
                        endDateEdit.setText(endDate);

                    }
                });
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Copying the incoming bundle sends any other extras back to the caller as well;
                // the two date keys are overwritten below.
                intent.putExtras(bundle);
                // If exactly one date is set, a message is shown and the screen stays open; both
                // set or both empty passes through to the result.
                if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)){
                    showError("请选择结束日期");
                    return;
                }else if(TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                    showError("请选择开始日期");
                    return;
                }else{
                    intent.putExtra("date_start", startDate);
                    intent.putExtra("date_end", endDate);

                    setResult(RESULT_OK, intent);
                    finish();
                }
        }
    }
}
