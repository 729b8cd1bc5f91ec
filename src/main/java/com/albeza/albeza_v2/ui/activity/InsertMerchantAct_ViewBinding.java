/*
 * Looks up each required view of InsertMerchantAct by id under a root view and stores it in the
 * matching field. unbind sets those fields back to null and drops the target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import com.albeza.common.lib.view.LabelEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Binds the views of InsertMerchantAct to its fields; unbind clears them again.
 */
public class InsertMerchantAct_ViewBinding implements Unbinder {
  private InsertMerchantAct target;

  @UiThread
  public InsertMerchantAct_ViewBinding(InsertMerchantAct target) {
    // With no root given, the window's decor view is used, so the activity's whole view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsertMerchantAct_ViewBinding(final InsertMerchantAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.let_mobilephone = Utils.findRequiredViewAsType(source, R.id.let_mobilephone, "field 'let_mobilephone'", LabelEditText.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertMerchantAct target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_mobilephone = null;
    target.let_sno = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btn_next = null;
  }
}
