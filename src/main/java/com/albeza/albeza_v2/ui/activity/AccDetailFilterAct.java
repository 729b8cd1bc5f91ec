/*
 * Edits the filter for the account detail list: a start and end date plus a type name and value.
 * Initial values come from the launching bundle. Dates are changed through pickers or through
 * preset range radio buttons, and the type is picked on a separate selection screen under request
 * code 107. Confirm returns all four values with RESULT_OK and finishes, while the right-hand "重置"
 * action clears them. The keys read and written, date_start, date_end, typeName and typeValue,
 * match those AccountDetailAct sends and reads back.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateCompareUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;

/**
 * 账户明细、筛选页面
 */
@Route(path = "/accDetail/filter")
public class AccDetailFilterAct extends BaseMvpActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.entry_date)
    LinearLayout entry_date;
    /**
     * These two are not bound by id. initView finds them inside entry_date as input_1 and input_2,
     * and onClick matches those ids.
     */
    EditText startDateEdit, endDateEdit;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_week)
    RadioButton rbtn_week;
    @BindView(R.id.rbtn_month)
    RadioButton rbtn_month;
    @BindView(R.id.rbtn_three_month)
    RadioButton rbtn_three_month;
    @BindView(R.id.rbtn_six_month)
    RadioButton rbtn_six_month;
    private RadioButton[] radioButtons;

    @BindView(R.id.hiv_type) // 类型
    HorizontalItemView hiv_type;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * These are the values handed back on confirm. Reset uses "" for cleared, and missing bundle
     * keys leave them null.
     */
    private String startDate, endDate, typeName, typeValue;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_detail_filter;
    }

    @Override
    protected String setTitle() {
        return "筛选";
    }

    @Override
    protected void initData() {
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearCheck fires onCheckedChanged with -1, which writes the current dates back
                // into the edits. The dates must therefore be cleared after it, or stale text
                // would remain.
                radioGroup.clearCheck();

                startDateEdit.setText("");
                endDateEdit.setText("");
                startDate = "";
                endDate = "";

                hiv_type.setRightText("全部");
                typeName = "";
                typeValue = "";
            }
        });
    }

    @Override
    protected void initView() {
        startDateEdit = (EditText) entry_date.findViewById(R.id.input_1);
        endDateEdit = (EditText) entry_date.findViewById(R.id.input_2);

        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始日期");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束日期");

        // With touch focus off, a tap delivers a click and opens the picker rather than the
        // keyboard, so dates only come from the picker.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);

        // bundle is the launch bundle held by the base activity. A missing key gives null, which
        // setText shows as empty.
        startDate = bundle.getString("date_start");
        endDate = bundle.getString("date_end");
        typeValue = bundle.getString("typeValue");
        typeName = bundle.getString("typeName");

        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);
        // A null or empty type name shows "全部".
        if (!TextUtils.isEmpty(typeName)) {
            hiv_type.setRightText(typeName);
        } else {
            hiv_type.setRightText("全部");
        }

        radioButtons = new RadioButton[]{rbtn_week, rbtn_month, rbtn_three_month, rbtn_six_month};
    }

    @Override
    protected void eventOnClick() {
        startDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        hiv_type.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            Bundle bundle = new Bundle();
            // The outgoing keys are the same ones initView reads, so the caller can pass them back
            // to reopen the screen with this state.
            bundle.putString("date_start", startDate);
            bundle.putString("date_end", endDate);
            bundle.putString("typeName", typeName);
            bundle.putString("typeValue", typeValue);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.hiv_type) {
            Bundle bundle = new Bundle();
            // 通过类型跳转筛选
            String[] keys = getResources().getStringArray(R.array.account_select_type);
            String[] keyValues = getResources().getStringArray(R.array.account_select_type_value);
            bundle.putStringArray("select_key", keys);
            bundle.putStringArray("select_key_value", keyValues);
            goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
        } else if (view.getId() == R.id.input_1) {//开始日期
            DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The radio check is cleared first so that no preset range stays marked once a
                    // date is picked by hand. The date is stored as zero-padded year-month-day.
                    radioGroup.clearCheck();
                    startDate = DateUtils.format(date, "yyyy-MM-dd");
                    startDateEdit.setText(startDate);
                }
            });
        } else if (view.getId() == R.id.input_2) {//结束日期
            DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    radioGroup.clearCheck();
                    endDate = DateUtils.format(date, "yyyy-MM-dd");
                    endDateEdit.setText(endDate);
                }
            });
        } else if (view.getId() == R.id.rbtn_month) {
            if (rbtn_month.isChecked()) {
                clearDates();
            }
        } else if (view.getId() == R.id.rbtn_three_month) {
            if (rbtn_three_month.isChecked()) {
                clearDates();
            }
        } else if (view.getId() == R.id.rbtn_six_month) {
            if (rbtn_six_month.isChecked()) {
                clearDates();
            }
        } else if (view.getId() == R.id.rbtn_week) {
            if (rbtn_week.isChecked()) {
                startDate = DateCompareUtils.getDateByOffset(1, 7);
                endDate = DateCompareUtils.getDateByOffset(1, 1);
                rbtn_week.setChecked(false);
            } else {
                clearDates();
                radioGroup.clearCheck();
                rbtn_week.setChecked(true);
            }
        }
    }

    /**
     * Blanks both stored dates and both edits, leaving the type untouched.
     */
    private void clearDates() {
        startDate = "";
        endDate = "";
        startDateEdit.setText("");
        endDateEdit.setText("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each preset takes both ends from DateCompareUtils. On -1, which comes from clearCheck,
        // the switch keeps the dates as they are, but the edits below are still rewritten with
        // them.
        switch (checkedId) {
            case R.id.rbtn_week:
                startDate = DateCompareUtils.getDateByOffset(1, 7);
                endDate = DateCompareUtils.getDateByOffset(1, 1);
                break;
            case R.id.rbtn_month:
                startDate = DateCompareUtils.getStartDateOfMonths(0);
                endDate = DateCompareUtils.getDateByOffset(1, 0);
                break;
            case R.id.rbtn_three_month:
                startDate = DateCompareUtils.getStartDateOfMonths(3);
                endDate = DateCompareUtils.getEndDate(1);
                break;
            case R.id.rbtn_six_month:
                startDate = DateCompareUtils.getStartDateOfMonths(6);
                endDate = DateCompareUtils.getEndDate(1);
                break;
            default:
                break;
        }
        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves the current type unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 107) {
            // The returned name is shown in the type row, and its value is kept for the confirm
            // result.
            typeName = data.getStringExtra("sys_Name");
            typeValue = data.getStringExtra("sys_Value");
            hiv_type.setRightText(typeName);
        }
    }
}
