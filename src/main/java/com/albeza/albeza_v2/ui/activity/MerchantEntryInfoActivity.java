/*
 * Shows one acquiring merchant's entry details, identified by the "acqIntoNo" extra, as two
 * swipeable tabs. initView finds the tab and pager views and asks the presenter for the details.
 * The presenter answers through showAcqMerDetail, which wraps each file record in
 * AcqMerFileInfoModel and hands the merchant info, products, type, audit status and
 * special-industry value to setupViewPager. setupViewPager builds a base-info fragment and a
 * photos fragment that share the same file model list, then attaches them to the pager and tabs.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.MerchantEntryInfoAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailView;
import com.albeza.albeza_v2.ui.fragment.MerchantEntryBaseInfoFragment;
import com.albeza.albeza_v2.ui.fragment.NaturalPhotosFragment;
import com.albeza.albeza_v2.util.TabUtils;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = AcqMerDetailPresenter.class)
@Route(path = "/merchantInfo/MerchantEntryInfoActivity")
public class MerchantEntryInfoActivity extends BaseMvpActivity implements AcqMerDetailView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private MerchantEntryInfoAdapter adapter;

    @InjectPresenter
    private AcqMerDetailPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_entry_info ;
    }

    @Override
    protected String setTitle() {
        return "收单商户进件";
    }


    @Override
    protected void initView() {
        // getExtras() is assumed non-null, so the activity must be started with a Bundle; a
        // missing key yields "".
        String acqIntoNo = getIntent().getExtras().getString("acqIntoNo", "");
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        viewPager = (ViewPager) getViewById(R.id.viewpager);

        // The views are looked up before the request because the result callback writes into
        // viewPager and tabLayout.
        requestMerchantInfo(acqIntoNo);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
    }


    private void requestMerchantInfo(String acqIntoNo) {
        presenter.onAddress(acqIntoNo);

    }

    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean dataBean) {

        // A null result returns early and leaves the pager with no pages; merInfo and the file
        // list are used without null checks.
        if (dataBean == null)
            return;

        String specialIndustry = dataBean.getSpecialIndustry();

        AcqMerDetailInfo.DataBean.AcqMerInfoBean merInfo = dataBean.getAcqMerInfo();
        //商户类型
        String merType = String.valueOf(merInfo.getMerchant_type());
        String auditStatus = String.valueOf(merInfo.getAudit_status());
        List<AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean> fileInfoList = dataBean.getAcqMerFileInfoList();
        List<AcqMerDetailInfo.DataBean.ProductListBean> productList = dataBean.getProductList();
        // Each file record is wrapped in the same order, and this single list is given to both
        // fragments, so both work on the same model objects.
        List<AcqMerFileInfoModel> fileInfoBeans = new ArrayList<>(fileInfoList.size());

        for (int i = 0; i < fileInfoList.size(); i++) {
            AcqMerFileInfoModel merFileInfoModel = new AcqMerFileInfoModel(fileInfoList.get(i));
            fileInfoBeans.add(merFileInfoModel);
        }

        setupViewPager(merInfo, productList, merType, auditStatus, fileInfoBeans, specialIndustry);
    }


    private void setupViewPager(AcqMerDetailInfo.DataBean.AcqMerInfoBean info, List<AcqMerDetailInfo.DataBean.ProductListBean> productList, String merType, String auditStatus, List<AcqMerFileInfoModel> fileInfoBeans, String specialInAdust) {
        // List order decides tab order: base info is the first tab and photos the second.
        fragments = new ArrayList<>();

        fragments.add(MerchantEntryBaseInfoFragment.newInstance(info, productList, auditStatus, fileInfoBeans, specialInAdust));//基本信息
        fragments.add(NaturalPhotosFragment.newInstance(fileInfoBeans, merType, auditStatus, info, specialInAdust));//照片

        adapter = new MerchantEntryInfoAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // With two pages the limit is 3, which keeps both fragments alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size() + 1);
        // Called after setAdapter, because the tabs are built from the adapter; TabUtils.initTabs
        // runs last, once the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabUtils.initTabs(tabLayout);


    }
}
