/*
 * Shows the total merchant count and a per-team breakdown. initView creates the adapter and calls
 * presenter.toggle(). showMerchantSummary, the view callback, styles the count and attaches the
 * team list to the recycler view. Tapping the total opens the merchant manager screen with no
 * arguments.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.ExpandableListViewAdapter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.business.MerchantSummaryPresenter;
import com.albeza.albeza_v2.business.MerchantSummaryView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@PresenterBinding(value = MerchantSummaryPresenter.class)
public class ProductSummaryFragment extends BaseMvpFragment implements MerchantSummaryView {
    @BindView(R.id.tv_merchantTotal)
    TextView tv_merchantTotal;      //商户总数
    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    private ExpandableListViewAdapter adapter;

    @InjectPresenter
    private MerchantSummaryPresenter presenter;

    public static ProductSummaryFragment newInstance() {
        return new ProductSummaryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productsummary;
    }

    @Override
    protected void initView() {
        // The adapter is attached to the list only in showMerchantSummary, so the list has no
        // adapter until data arrives.
        adapter = new ExpandableListViewAdapter(context);

        presenter.toggle();
    }

    @OnClick(R.id.tv_merchantTotal)
    public void onClickmerchantManager() {
        goActivity("/merchantmanager/MerchantManagerAct");
    }

    @Override
    public void showMerchantSummary(MerchantSummary.DataBean dataBean) {
        int merchantTotal = dataBean.getMerchantTotal();
        // Builds one spanned line: a size-15 label, the count at size 18 in a different colour,
        // and a size-15 unit character. For example, a total of 42 renders as the label, then
        // "42", then the unit.
        SpannableStringBuilder spannableString = new SpanUtils()
                .append("累计商户数 ").setForegroundColor(getResources().getColor(R.color.unify_text_color4)).setFontSize(15, true)
                .append(merchantTotal + "").setForegroundColor(getResources().getColor(R.color.unify_bg)).setFontSize(18, true)
                .append("户").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(15, true)
                .create();

        tv_merchantTotal.setText(spannableString);
        // The team list is passed on as it is, and the adapter is attached again on each result so
        // the list redraws with the new data.
        List<MerchantSummary.DataBean.TeamListBean> teamListBeans = dataBean.getTeamList();
        adapter.setTeamList(teamListBeans);
        lv_merchantRecord.setAdapter(adapter);
    }
}
