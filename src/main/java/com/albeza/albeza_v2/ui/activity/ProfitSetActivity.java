/*
 * Edits an agent's profit-sharing settings for one service. initView reads an AgentShareRateInfo
 * from the "profit_info" extra, fills the read-only rows, and gives the three amount fields a
 * decimal keyboard and AmountInputFilter. The date row opens a time picker that refuses times too
 * close to now. The confirm button collects the field texts and passes them, with values from the
 * extra, to AgentAddPresenter.onFields, and showMessage toasts and closes. shareRate is shared by
 * these steps and stays null when the Intent has no extras.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.agent2.AgentAddPresenter;
import com.albeza.albeza_v2.agent2.AgentAddView;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.util.AmountInputFilter;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 修改分润
 */
@Route(path = "/agent/ProfitSetActivity")
@PresenterBinding(value = AgentAddPresenter.class)
public class ProfitSetActivity extends BaseMvpActivity<AgentAddPresenter> implements AgentAddView {

    @BindView(R.id.tv_servicename)
    SuperTextView tv_servicename;

    @BindView(R.id.tv_separatemode)
    SuperTextView tv_separatemode;

    @BindView(R.id.tv_availabilitydate)
    SuperTextView tv_availabilitydate;

    @BindView(R.id.let_cost)
    LabelEditText let_cost;
    @BindView(R.id.let_separate)
    LabelEditText let_separate;
    @BindView(R.id.let_poundage)
    LabelEditText let_poundage;

    @BindView(R.id.ll_max_poundage)
    LinearLayout ll_max_poundage;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_tipcost)
    TextView tv_tipcost;

    /**
     * Set in initView and read again from the same extra on confirm. The "修改记录" link and the
     * submit both read it.
     */
    private AgentShareRateInfo shareRate;

    @Override
    protected int getContentView() {
        return R.layout.activity_profit_set;
    }

    @Override
    protected String setTitle() {
        return "修改分润";
    }

    @Override
    protected void initView() {

        let_cost.getEditText().setMaxLines(1);
        let_separate.getEditText().setMaxLines(1);
        let_poundage.getEditText().setMaxLines(1);

        // Decimal number input type, which works together with the AmountInputFilter set on each
        // field below.
        let_cost.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        let_separate.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        let_poundage.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        let_cost.getEditText().setFilters(new InputFilter[]{
                new AmountInputFilter()
        });

        let_separate.getEditText().setFilters(new InputFilter[]{
                new AmountInputFilter()
        });

        let_poundage.getEditText().setFilters(new InputFilter[]{
                new AmountInputFilter()
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shareRate = (AgentShareRateInfo) extras.getSerializable("profit_info");
            String costRateType = shareRate.getCostRateType();
            // Only cost rate type "5" shows the capping row; any other or empty value hides it.
            if (!TextUtils.isEmpty(costRateType) && costRateType.equals("5")) {
                //显示出封顶
                ll_max_poundage.setVisibility(View.VISIBLE);
                String upCapping = shareRate.getUpCapping();
                String merCapping = shareRate.getMerCapping();

                // Prefills the field only when both bounds format to the same string, meaning
                // there is a single allowed value. Otherwise the field stays empty and the hint
                // shows the formatted lower and upper bounds.
                if (TextUtils.equals(AmountUtils.formatAmount(upCapping), AmountUtils.formatAmount(merCapping))) {
                    let_poundage.setEditContent(AmountUtils.formatAmount(upCapping));
                }

                let_poundage.setHintText(String.format("%s元≤封顶手续费≤%s", AmountUtils.formatAmount(upCapping), AmountUtils.formatAmount(merCapping)));

            } else {
                ll_max_poundage.setVisibility(View.GONE);
            }

            //服务名称
            String serviceName = shareRate.getServiceName();
            tv_servicename.setRightString(serviceName);

            //分润方式
            String profitTypeZh = shareRate.getProfitTypeZh();
            // Labels longer than 15 chars are cut, so a 20-char label shows its first 15 chars
            // plus "...".
            if (TextUtils.isEmpty(profitTypeZh) || profitTypeZh.length() <= 15) {
                tv_separatemode.setRightString(profitTypeZh);
            } else {
                tv_separatemode.setRightString(profitTypeZh.substring(0, 15) + "...");
            }
            String serviceType = shareRate.getServiceType();
            // Service types "10000" and "10001" show the unit 元, and every other type shows %.
            if (serviceType.equals("10000") || serviceType.equals("10001")) {
                tv_tipcost.setText("元");
            } else {
                tv_tipcost.setText("%");
            }
        }
    }

    @Override
    protected void eventOnClick() {

        setRightTitle("修改记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads shareRate when tapped and opens the change record screen with the share id
                // under "shareId".
                long id = shareRate.getId();
                Bundle bundle = new Bundle();
                bundle.putLong("shareId", id);
                goActivity("/agent/UpdateProfitRecordAct", bundle);
            }
        });

        tv_availabilitydate.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView mSuperTextView) {
                DateUtils.showTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A picked time earlier than now plus 4 minutes is rejected and the row
                        // keeps its earlier text. For example, at 10:00:30 a pick of 10:03 is
                        // refused while 10:05 is accepted.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, 4);

                        Date dateCurrent = calendar.getTime();

                        long time1 = date.getTime();
                        long time2 = dateCurrent.getTime();

                        if (time1 < time2) {
                            showError("生效时间必须大于5分钟");
                            return;
                        }

                        // Stored as "yyyy-MM-dd HH:mm:ss" text, which onClickUpdateAgentShare
                        // reads back as safeDate.
                        tv_availabilitydate.setRightString(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            }
        });
    }

    //提交分润修改
    @OnClick({R.id.btn_confirm})
    public void onClickUpdateAgentShare() {
        if (shareRate == null) {
            return;
        }

        // agentNo, id and profitType come from the shareRate loaded in initView, before it is
        // reloaded below.
        String agentNo = shareRate.getAgentNo();
        long id = shareRate.getId();
        String profitType = shareRate.getProfitType();

        String safeDate = tv_availabilitydate.getRightString();
        String agentProfit = let_cost.getEditContent();
        String agentDirProfit = let_separate.getEditContent();
        String agentTopProfit = let_poundage.getEditContent();

        // Reached only when shareRate is non-null. initView sets it only when extras exist, so
        // bundle is non-null here.
        Bundle bundle = getIntent().getExtras();
        shareRate = (AgentShareRateInfo) bundle.getSerializable("profit_info");

        String costRateType = shareRate.getCostRateType();
        String upCapping = shareRate.getUpCapping();
        String merCapping = shareRate.getMerCapping();
        String serviceType = shareRate.getServiceType();
        // Field texts, including empty ones, are passed as typed with no checks in this method.
        // The id goes as a string, and the capping bounds and service type come from the reloaded
        // extra.
        getPresenter().onFields(agentNo, String.valueOf(id), agentProfit, agentDirProfit,
                safeDate, profitType, agentTopProfit,
                costRateType, upCapping, merCapping, serviceType);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    protected void initData() {

    }
}
