/*
 * Shows one application read only. A header holds the phone number and SN passed in the launch
 * extras, and a three-tab pager holds the basic info, rate and quota pages. The tab fragments load
 * their own data from the stored state, so this activity only fills the header and wires the
 * pager, and its initData and eventOnClick have nothing to do. Page order must match TITLES,
 * because the adapter takes the fragment and its title from the same position.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.fragment.BasicInfoFragment;
import com.albeza.albeza_v2.ui.fragment.ServiceQuotaFragment;
import com.albeza.albeza_v2.ui.fragment.ServiceRateFragment;
import com.albeza.albeza_v2.util.TabUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.LeftRightText;

/**
 * One onboarding application, read only (from a row of the onboarding list). The list has already
 * fetched the details (POST merchantInfo/queryMerItemDetails) and kept them in SP (KEY_MER_INFO,
 * KEY_BUSINESS_INFO, KEY_SERVICE_RATE, KEY_SERVICE_QUOTA, KEY_PAPERS_FILE); the three tabs read
 * them from there. The header shows the merchant's phone and SN passed as "mobilePhone" and "sn".
 */
@Route(path = "/MerInfoListAct/InsertMerchantDetailAct")
public class InsertMerchantDetailAct extends BaseMvpActivity {

    private static final String[] TITLES = {"基本信息", "业务费率", "业务限额"};

    @BindView(R.id.lrt_mobilephone)
    LeftRightText lrt_mobilephone;
    @BindView(R.id.lrt_sn)
    LeftRightText lrt_sn;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_insert_merchant_detail;
    }

    @Override
    protected String setTitle() {
        return "进件详情";
    }

    @Override
    protected void initView() {
        // A missing "mobilePhone" or "sn" extra shows as an empty string. Only the phone goes
        // through CommonUtils.formatPhone; the SN is shown exactly as passed.
        lrt_mobilephone.setRightText(CommonUtils.formatPhone(bundle.getString("mobilePhone", "")));
        lrt_sn.setRightText(bundle.getString("sn", ""));
        // Each call to initView creates new fragments, in the same order as TITLES: basic info,
        // rate, quota.
        final Fragment[] pages = {new BasicInfoFragment(), new ServiceRateFragment(), new ServiceQuotaFragment()};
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
        // Keeps all three pages alive, so switching tabs does not rebuild a page or make it read
        // the stored state again.
        viewPager.setOffscreenPageLimit(pages.length);
        tabLayout.setupWithViewPager(viewPager);
        TabUtils.initTabs(tabLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
    }
}
