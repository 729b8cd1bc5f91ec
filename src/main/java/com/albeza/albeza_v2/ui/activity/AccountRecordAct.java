/*
 * Shows one account record list chosen by the profit_type extra. "1", also used when the key is
 * missing, shows the profit account fragment, and "2" shows the activity subsidy fragment. Any
 * other value, or no extras at all, leaves the container empty. replaceFragment uses the tag to
 * avoid stacking a second copy of a fragment that is already present.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/myaccount/AccountRecordAct")
public class AccountRecordAct extends BaseMvpActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_account_record;
    }

    @Override
    protected String setTitle() {
        return "账户记录";
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "1" when the key is absent or maps to null.
            String profit_type = bundle.getString("profit_type", "1");
            if (TextUtils.equals(profit_type, "1")) {
                // 分润账户
                Fragment recordFragment = (Fragment) ARouter.getInstance().build
                        ("/accDetail/ProfitAccount").navigation();
                replaceFragment(R.id.layout_fragment, recordFragment, "profitAccfragment");
            } else if (TextUtils.equals(profit_type, "2")) {
                // 活动补贴
                Fragment recordFragment = (Fragment) ARouter.getInstance().build
                        ("/actSubsidy/ProfitAccount").navigation();
                replaceFragment(R.id.layout_fragment, recordFragment, "activityfragment");
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // finish is called on the back key's down event, and the key is still passed on to
            // super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds on top of whatever bleloved already holds and records the step on the back stack under
     * TAG.
     */
    protected void addFragment(int bleloved, Fragment fragment, String TAG) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(bleloved, fragment, TAG);
        ft.addToBackStack(TAG);
        ft.commit();
    }

    protected void replaceFragment(int bleloved, Fragment fragment, String TAG) {
        // A fragment with this tag is only created and shown when none exists. Otherwise the
        // existing one is brought back.
        if (null == getSupportFragmentManager().findFragmentByTag(TAG)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(bleloved, fragment, TAG);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.addToBackStack(TAG);
            ft.commit();
        } else {
            // Flag 0 pops the entries above the one named TAG and keeps that entry, leaving its
            // fragment on top.
            getSupportFragmentManager().popBackStack(TAG, 0);
        }
    }
}
