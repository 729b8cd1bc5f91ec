/*
 * Starts with an empty list and a prompt; nothing loads until the user searches. search sends a
 * non-empty keyword to the presenter, and showMerFilter replaces the whole list with each answer,
 * with no paging. Tapping a row or "all merchants" puts the result in an intent and finishes the
 * screen, so each visit returns at most one choice.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.business.MerFilterPresenter;
import com.albeza.albeza_v2.business.MerFilterView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Merchant picker (opened for a result, e.g. by the transaction query filter, request 107): the
 * user searches merchants by a keyword (name, number or phone; POST merchant/wildcardMerList) and
 * picks one, which goes back as "merName" and "merchant_no". "全部商户" goes back with both empty,
 * which clears the merchant filter.
 */
@Route(path = "/merchant/ListMerchantInfoAct")
@PresenterBinding(MerFilterPresenter.class)
public class ListMerchantInfoAct extends BaseMvpActivity implements View.OnClickListener, MerFilterView, OnItemClickListener {

    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_allMerchant)
    TextView tv_allMerchant;
    @BindView(R.id.lv_merchant)
    CommonLinerRecyclerView lv_merchant;

    @InjectPresenter
    private MerFilterPresenter presenter;

    private MerchantAdapter adapter;
    private StatusLayoutManager statusLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_merchant_info;
    }

    @Override
    protected String setTitle() {
        return "选择商户";
    }

    @Override
    protected void initView() {
        adapter = new MerchantAdapter(mContext, null, R.layout.item_list_merchant_info);
        adapter.setOnItemClickListener(this);
        lv_merchant.setAdapter(adapter);
        // The empty layout's text works as the starting prompt. The same text also shows when a
        // search finds nothing.
        statusLayout = RecyclerViewUtils.createStatusLayout(lv_merchant, "请输入关键字查询商户");
        statusLayout.showEmptyLayout();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        tv_search.setOnClickListener(this);
        tv_allMerchant.setOnClickListener(this);
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            // "All merchants" goes back with an empty name and number.
            case R.id.tv_allMerchant:
                returnMerchant("", "");
                break;
            default:
                break;
        }
    }

    private void search() {
        String key = et_keyword.getText().toString().trim();
        // An empty or blank keyword shows an error and sends no request, so the current list stays
        // as it is.
        if (TextUtils.isEmpty(key)) {
            showError("请输入商户名称、编号或手机号");
            return;
        }
        ActivityUtils.hideSoftKeyboard(this);
        presenter.onKey(key);
    }

    @Override
    public void showMerFilter(List<MerFilterInfo.DataBean> items) {
        // A null or empty answer clears the previous results, so an old search's merchants are not
        // left on screen.
        if (items == null || items.isEmpty()) {
            adapter.clear();
            statusLayout.showEmptyLayout();
            return;
        }
        statusLayout.showSuccessLayout();
        // Each search replaces the list rather than adding to it.
        adapter.replaceAll(items);
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        MerFilterInfo.DataBean item = adapter.getItem(position);
        // A null item is ignored and the screen stays open.
        if (item != null) {
            returnMerchant(item.getMerchant_name(), item.getMerchant_no());
        }
    }

    private void returnMerchant(String name, String merchantNo) {
        Intent intent = new Intent();
        // A null name or number becomes an empty string, so the caller always receives non-null
        // extras.
        intent.putExtra("merName", name == null ? "" : name);
        intent.putExtra("merchant_no", merchantNo == null ? "" : merchantNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A found merchant: its name and number.
     */
    static class MerchantAdapter extends SuperAdapter<MerFilterInfo.DataBean> {

        MerchantAdapter(Context context, List<MerFilterInfo.DataBean> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MerFilterInfo.DataBean item) {
            holder.setText(R.id.tv_merchant_name, item.getMerchant_name());
            // A null merchant number is shown as empty text.
            String no = item.getMerchant_no() == null ? "" : item.getMerchant_no();
            String phone = item.getMobilephone();
            // The phone goes after the number, separated by two spaces. Number "A1" with a phone P
            // shows "A1  P". With no phone only "A1" shows, and with no number the line starts
            // with the two spaces.
            holder.setText(R.id.tv_merchant_no, TextUtils.isEmpty(phone) ? no : no + "  " + phone);
        }
    }
}
