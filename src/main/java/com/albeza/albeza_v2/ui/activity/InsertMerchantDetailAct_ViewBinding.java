/*
 * Looks up each required view of InsertMerchantDetailAct by id under a root view and stores it in
 * the matching field. unbind sets those fields back to null again.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import com.albeza.common.lib.view.LeftRightText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Binds the views of InsertMerchantDetailAct to its fields; unbind clears them again.
 */
public class InsertMerchantDetailAct_ViewBinding implements Unbinder {
  private InsertMerchantDetailAct target;

  @UiThread
  public InsertMerchantDetailAct_ViewBinding(InsertMerchantDetailAct target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsertMerchantDetailAct_ViewBinding(final InsertMerchantDetailAct target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type. The quoted field name labels that error.
    target.lrt_mobilephone = Utils.findRequiredViewAsType(source, R.id.lrt_mobilephone, "field 'lrt_mobilephone'", LeftRightText.class);
    target.lrt_sn = Utils.findRequiredViewAsType(source, R.id.lrt_sn, "field 'lrt_sn'", LeftRightText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertMerchantDetailAct target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrt_mobilephone = null;
    target.lrt_sn = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
