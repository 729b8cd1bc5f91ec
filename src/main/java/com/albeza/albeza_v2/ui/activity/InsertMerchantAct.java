/*
 * Collects a merchant phone number and a device SN, lets the user search products on whichever of
 * two tabs is showing, and on the next button checks the inputs before asking the presenter for
 * the chosen product's service package. The presenter answers through showServiceInfo, which
 * resets the stored onboarding state and moves on. onClick fills mobilephone, sn and bpId, and
 * showServiceInfo reads them later, so the callback relies on onClick having run first. Tab index
 * 0 is always the personal fragment and index 1 the enterprise fragment, and both searchProducts
 * and selectedProduct branch on that index.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.merchant.ServiceInfoPresenter;
import com.albeza.albeza_v2.presenter.merchant.ServiceInfoView;
import com.albeza.albeza_v2.ui.fragment.MerchantFragment;
import com.albeza.albeza_v2.ui.fragment.PersonalFragemnt;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2.util.TabUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.LabelEditText;

import java.io.Serializable;

/**
 * First step of onboarding a merchant (商户进件, from the onboarding list's button): the merchant's
 * phone number, the device SN, and the business product, found by the SN on the personal or the
 * enterprise tab (PersonalFragemnt, MerchantFragment; POST merchantInfo/getMerProductList).
 * "下一步" loads the product's service package (POST merchantInfo/getServiceInfoByParams), keeps it
 * in SP as the onboarding form state (KEY_MER_INFO with the phone, KEY_SERVICE_INFO,
 * KEY_SERVICE_RATE, KEY_SERVICE_QUOTA, KEY_PAPERS_FILE, mer_type, merchant_ope_type
 * "insert_merchant") and opens the completion hub CompleteDataAct with the SN, the product id and
 * the service package.
 */
@Route(path = "/MerInfoListAct/InsertMerchantAct")
@PresenterBinding(ServiceInfoPresenter.class)
public class InsertMerchantAct extends BaseMvpActivity implements View.OnClickListener, ServiceInfoView {

    /**
     * Order must match the pages array in initView, because getPageTitle and getItem use the same
     * position for both arrays.
     */
    private static final String[] TITLES = {"个人商户", "企业商户"};

    @BindView(R.id.let_mobilephone)
    LabelEditText let_mobilephone;
    @BindView(R.id.let_sno)
    LabelEditText let_sno;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * onPairDone on this presenter returns its answer through showServiceInfo on this activity, or
     * through showError.
     */
    @InjectPresenter
    private ServiceInfoPresenter serviceInfoPresenter;

    private PersonalFragemnt personalFragment;
    private MerchantFragment merchantFragment;
    /**
     * mobilephone, sn and bpId are set only in onClick after each passes its check, so
     * showServiceInfo sends the values that were checked rather than reading the fields again.
     */
    private String mobilephone;
    private String sn;
    private String bpId;

    @Override
    protected int getContentView() {
        return R.layout.activity_insert_merchant;
    }

    @Override
    protected String setTitle() {
        return "商户进件";
    }

    @Override
    protected void initView() {
        personalFragment = new PersonalFragemnt();
        merchantFragment = new MerchantFragment();
        // getItem returns these same instances, so personalFragment and merchantFragment are the
        // fragments the user sees and selects from.
        final Fragment[] pages = {personalFragment, merchantFragment};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit equal to the page count keeps both tabs alive, so switching tabs does not drop
        // the other tab's selection or results.
        viewPager.setOffscreenPageLimit(pages.length);
        tabLayout.setupWithViewPager(viewPager);
        TabUtils.initTabs(tabLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        let_sno.setOnRightClickListener(new LabelEditText.RightOnClickListener() {
            @Override
            public void onRightClick(View v) {
                searchProducts();
            }
        });
        // When the user switches tabs with an SN already entered, the newly shown tab runs the
        // same search.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The other tab searches with the SN already typed.
                if (!TextUtils.isEmpty(let_sno.getEditContent().trim())) {
                    searchProducts();
                }
            }
        });
        btn_next.setOnClickListener(this);
    }

    /**
     * Trims the SN and refuses an empty one, then hides the keyboard and sends the keyword to the
     * fragment on the visible tab. The two fragments name their search methods differently.
     */
    private void searchProducts() {
        String keyword = let_sno.getEditContent().trim();
        if (TextUtils.isEmpty(keyword)) {
            showError("请输入机具SN号");
            return;
        }
        ActivityUtils.hideSoftKeyboard(this);
        if (viewPager.getCurrentItem() == 0) {
            personalFragment.searchProducts(keyword);
        } else {
            merchantFragment.search(keyword);
        }
    }

    /**
     * Reads only the visible tab, so a product chosen on the other tab is ignored. Returns null
     * when the visible tab has nothing selected, and onClick treats that as "no product".
     */
    private MerProductInfo.DataBean selectedProduct() {
        return viewPager.getCurrentItem() == 0 ? personalFragment.getSelectedProduct() : merchantFragment.getSelectedItem();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_next) {
            return;
        }
        // Checks run in the order phone, SN, product. The first failure shows its message and
        // stops, so later fields are not read.
        mobilephone = let_mobilephone.getEditContent().trim();
        // The pattern needs exactly 11 digits starting with 1. A "1" followed by ten digits
        // passes, while ten digits in all, or a leading 2, fails.
        if (!RegexUtils.matches(mobilephone, "^1\\d{10}$")) {
            showError("请输入有效的手机号码");
            return;
        }
        sn = let_sno.getEditContent().trim();
        if (TextUtils.isEmpty(sn)) {
            showError("请输入机具SN号");
            return;
        }
        MerProductInfo.DataBean product = selectedProduct();
        if (product == null) {
            showError("请选择业务产品");
            return;
        }
        bpId = product.getBp_id();
        ActivityUtils.hideSoftKeyboard(this);
        // Sends the product id and phone. The reply reaches showServiceInfo, and nothing is stored
        // before that reply arrives.
        serviceInfoPresenter.onPairDone(bpId, mobilephone);
    }

    @Override
    public void showServiceInfo(ServiceInfo.DataBean result) {
        // A null package leaves the screen open with an error, and none of the stored state below
        // is touched.
        if (result == null) {
            showError("未获取到业务产品信息");
            return;
        }
        InsertMerParams.MerInfo merInfo = new InsertMerParams.MerInfo();
        merInfo.setMobilephone(mobilephone);
        // KEY_MER_INFO is replaced with a record holding only the phone. KEY_MER_CARD_INFO is
        // removed so that card data from an earlier onboarding does not carry into this one.
        SpUtils.saveObject(merInfo, "KEY_MER_INFO");
        SpUtils.remove("KEY_MER_CARD_INFO");
        SpUtils.putList(result.getServiceInfo(), "KEY_SERVICE_INFO");
        SpUtils.putList(result.getServiceRate(), "KEY_SERVICE_RATE");
        SpUtils.putList(result.getServiceQuota(), "KEY_SERVICE_QUOTA");
        SpUtils.putList(result.getAddRequireItem(), "KEY_PAPERS_FILE");
        SpUtils.putList(result.getMerType(), "mer_type");
        SpUtils.putString("merchant_ope_type", "insert_merchant");
        // All six sections of the completion form start as UNDONE for this new onboarding.
        SectionStatusStore store = SectionStatusStore.getInstance();
        store.setPapersInfoState(SectionStatusStore.UNDONE);
        store.setBaseInfoState(SectionStatusStore.UNDONE);
        store.setBisInfoState(SectionStatusStore.UNDONE);
        store.setSettleInfoState(SectionStatusStore.UNDONE);
        store.setServiceRateState(SectionStatusStore.UNDONE);
        store.setServiceQuotaState(SectionStatusStore.UNDONE);

        Bundle next = new Bundle();
        next.putString("sn", sn);
        next.putString("bp_id", bpId);
        // The cast needs ServiceInfo.DataBean to implement Serializable; otherwise it throws
        // ClassCastException here.
        next.putSerializable("ServiceInfo", (Serializable) result);
        goActivity("/InsertMerchantAct/CompleteDataAct", next);
        // Finishing removes this step from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
