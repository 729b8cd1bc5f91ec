/*
 * A variant of the merchant summary screen that turns on the adapter's today flag and calls
 * presenter.check() in initView. Results arrive through showMerchantSummaryAlt, which styles the
 * count and attaches the team list. Tapping the total opens the merchant manager screen, filtered
 * by a creation start time set to the current date. It uses the same layout as
 * ProductSummaryFragment.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.ExpandableListViewAdapter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.business.MerchantSummaryAltPresenter;
import com.albeza.albeza_v2.business.MerchantSummaryAltView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;
import java.util.List;

@PresenterBinding(value = MerchantSummaryAltPresenter.class)
public class ProductTodaySummaryFragment extends BaseMvpFragment implements MerchantSummaryAltView {
    @BindView(R.id.tv_merchantTotal)
    TextView tv_merchantTotal;      //商户总数
    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    private ExpandableListViewAdapter adapter;

    @InjectPresenter
    private MerchantSummaryAltPresenter presenter;

    public static ProductTodaySummaryFragment newInstance() {
        return new ProductTodaySummaryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productsummary;
    }

    @Override
    protected void initView() {
        adapter = new ExpandableListViewAdapter(context);
        // Set once here, before the adapter receives any team list.
        adapter.setShowToday(true);

        presenter.check();
    }

    @OnClick(R.id.tv_merchantTotal)
    public void onClickmerchantManager() {
        // Passes the merchant-manager flag, the search type "QUERY" and the current date formatted
        // as "yyyy-MM-dd" as the creation start time, so the opened screen queries instead of
        // showing its default list.
        Bundle myBundle = new Bundle();
        myBundle.putBoolean("merchantManager", true);
        myBundle.putString("create_start_time", DateUtils.format(new Date(), "yyyy-MM-dd"));
        myBundle.putString("searchType", "QUERY");
        goActivity("/merchantmanager/MerchantManagerAct", myBundle);
    }

    @Override
    public void showMerchantSummaryAlt(MerchantSummary.DataBean dataBean) {
        int merchantTotal = dataBean.getMerchantTotal();
        // This is the same span as on the summary screen, except that the count uses
        // unify_text_color1 instead of unify_bg.
        SpannableStringBuilder spannableString = new SpanUtils()
                .append("累计商户数 ").setForegroundColor(getResources().getColor(R.color.unify_text_color4)).setFontSize(15, true)
                .append(merchantTotal + "").setForegroundColor(getResources().getColor(R.color.unify_text_color1)).setFontSize(18, true)
                .append("户").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(15, true)
                .create();

        tv_merchantTotal.setText(spannableString);
        List<MerchantSummary.DataBean.TeamListBean> teamListBeans = dataBean.getTeamList();
        adapter.setTeamList(teamListBeans);
        // Attaching the adapter on each result redraws the list; before the first result the list
        // has no adapter.
        lv_merchantRecord.setAdapter(adapter);
    }
}
