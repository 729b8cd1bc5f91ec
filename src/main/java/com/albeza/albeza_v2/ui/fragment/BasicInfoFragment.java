/*
 * Shows a merchant's saved basic details as a read-only form. initView reads three values from
 * SpUtils under fixed keys: the photo requirement list, the merchant info object and the business
 * info items. It sorts the photo items by numeric mri_id and shows them in a two-column grid. It
 * copies merchant fields into the labelled views and locks them. It then walks the business items
 * and sends each one, by its mri_id, to the matching account or address view. The views come from
 * the @BindView fields, so those must be bound before initView runs.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.adapter.PaperDetailAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The ARouter path under which this fragment can be looked up and created.
 */
@Route(path = "/InsertMerchantDetailAct/BasicInfoFragment")
public class BasicInfoFragment extends BaseMvpFragment {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.let_merName)
    LabelEditText let_merName;
    @BindView(R.id.hiv_area)
    HorizontalItemView hiv_area;
    @BindView(R.id.let_addDetail)
    LabelEditText let_addDetail;
    @BindView(R.id.hiv_businessType)
    HorizontalItemView hiv_businessType;
    @BindView(R.id.hiv_industryType)
    HorizontalItemView hiv_industryType;
    @BindView(R.id.rgp_account_type)
    RadioGroup rgp_account_type;
    @BindView(R.id.let_account_name)
    LabelEditText let_account_name;
    @BindView(R.id.let_account_no)
    LabelEditText let_account_no;
    @BindView(R.id.hiv_account_bank)
    HorizontalItemView hiv_account_bank;
    @BindView(R.id.lrt_account_area)
    LeftRightText lrt_account_area;
    @BindView(R.id.lrt_account_branch)
    LeftRightText lrt_account_branch;
    @BindView(R.id.let_lawyer)
    LabelEditText let_lawyer;
    @BindView(R.id.let_idCardNo)
    LabelEditText let_idCardNo;


    private PaperDetailAdapter paperAdapter;

    /**
     * Holds the list read from SpUtils, sorted in place, and is the same list handed to the grid
     * adapter.
     */
    private List<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> paperItems;


    /**
     * Cast from the stored object, so anything stored under KEY_MER_INFO that is not a MerInfoBean
     * fails with ClassCastException here.
     */
    private InsertMerDetailInfo.DataBean.MerInfoBean merInfo;

    /**
     * Each item carries an mri_id code and a content string; the loop at the end of initView reads
     * them.
     */
    private List<InsertMerDetailInfo.DataBean.PrayerRequireItemListBean> businessInfoItems;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    protected void initView() {
        // Two spans in the vertical direction, so photo items fill rows of two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        listview.setLayoutManager(manager);
        // Collections.sort below throws NullPointerException if nothing is stored under this key.
        paperItems = SpUtils.getList("KEY_PAPERS_FILE");
        Collections.sort(paperItems, new Comparator<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean>() {
            @Override
            public int compare(InsertMerDetailInfo.DataBean.PhotoRequireItemListBean o1, InsertMerDetailInfo.DataBean.PhotoRequireItemListBean o2) {
                return compareByMriId(o1, o2);
            }

            // Parses both ids as integers, so the order is numeric: "2" comes before "10", where
            // string order would put "10" first. A null or non-numeric mri_id throws
            // NumberFormatException and aborts initView.
            public int compareByMriId(InsertMerDetailInfo.DataBean.PhotoRequireItemListBean o1, InsertMerDetailInfo.DataBean.PhotoRequireItemListBean o2) {
                Integer i1 = Integer.valueOf(o1.getMri_id());
                Integer i2 = Integer.valueOf(o2.getMri_id());
                return i1.compareTo(i2);
            }
        });
        paperAdapter = new PaperDetailAdapter(mContext, paperItems, R.layout.item_papers_girdview2);
        listview.setAdapter(paperAdapter);
        // merInfo is dereferenced without checks below, so a missing stored object ends initView
        // with NullPointerException.
        merInfo = (InsertMerDetailInfo.DataBean.MerInfoBean) SpUtils.getObject("KEY_MER_INFO");
        businessInfoItems = SpUtils.getList("KEY_BUSINESS_INFO");
        let_lawyer.setEditContent(merInfo.getLawyer());
        let_lawyer.setEnableEdit(false);
        let_idCardNo.setFilter(20);
        let_idCardNo.setEditContent(BankCardValidator.formatCardNo(merInfo.getIdCardNo()));
        let_idCardNo.setEnableEdit(false);
        let_merName.setEditContent(merInfo.getMerchantName());
        let_merName.setEnableEdit(false);
        // Joins the three parts with dashes, e.g. "P", "C" and "D" give "P-C-D"; a null part shows
        // as the text "null".
        hiv_area.setRightText(merInfo.getProvince() + "-" + merInfo.getCity() + "-" + merInfo.getDistrict());
        // Only locked here; its text is filled from business item "7" in the loop below.
        let_addDetail.setEnableEdit(false);
        hiv_businessType.setRightText(merInfo.getBusinessTypeName());
        hiv_industryType.setRightText(merInfo.getIndustryTypeName());

        // Both account-type buttons are locked; the loop below picks one with performClick instead
        // of a user tap.
        rgp_account_type.getChildAt(0).setEnabled(false);
        rgp_account_type.getChildAt(1).setEnabled(false);
        let_account_no.setEnableEdit(false);
        hiv_account_bank.setVisibility(View.GONE);
        for (InsertMerDetailInfo.DataBean.PrayerRequireItemListBean item : businessInfoItems) {
            // Dispatches on the string id; ids with no case are skipped. A null mri_id throws
            // NullPointerException.
            switch (item.getMri_id()) {
                case "1":
                    // Content "1" or "对私" selects the second button; any other value, including
                    // null, selects the first.
                    if ("1".equals(item.getContent()) || "对私".equals(item.getContent())) {
                        rgp_account_type.getChildAt(1).performClick();
                    } else {
                        rgp_account_type.getChildAt(0).performClick();
                    }
                    break;
                case "2":
                    let_account_name.setEditContent(item.getContent());
                    break;
                case "3":
                    let_account_no.setEditContent(BankCardValidator.formatCardNo(item.getContent()));
                    break;
                case "4":
                    lrt_account_branch.setRightText(item.getContent());
                    break;
                case "7":
                    // Keeps only the text after the last dash, e.g. "P-C-D-No. 5 Road" shows "No.
                    // 5 Road". A value with no dash is shown whole. Empty or null content leaves
                    // the field unchanged.
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String address = item.getContent();
                        String[] s = address.split("-");
                        let_addDetail.setEditContent(s[s.length - 1]);
                    }
                    break;
                case "15":
                    lrt_account_area.setRightText(item.getContent());
                    break;


            }
        }
    }
}
