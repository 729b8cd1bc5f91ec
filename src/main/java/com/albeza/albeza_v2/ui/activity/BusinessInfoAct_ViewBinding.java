/*
 * Connects the six BusinessInfoAct views (name, area, address, category, industry and the next
 * button) to the activity's fields by id, and clears them again in unbind(), following
 * ButterKnife's Unbinder contract.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class BusinessInfoAct_ViewBinding implements Unbinder {
  private BusinessInfoAct target;

  @UiThread
  public BusinessInfoAct_ViewBinding(BusinessInfoAct target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoAct_ViewBinding(BusinessInfoAct target, View source) {
    this.target = target;

    // Throws if a view with the id is missing or has another type; the string names the field in
    // the error message.
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_area = Utils.findRequiredViewAsType(source, R.id.hiv_area, "field 'hiv_area'", HorizontalItemView.class);
    target.let_addDetail = Utils.findRequiredViewAsType(source, R.id.let_addDetail, "field 'let_addDetail'", LabelEditText.class);
    target.hiv_businessType = Utils.findRequiredViewAsType(source, R.id.hiv_businessType, "field 'hiv_businessType'", HorizontalItemView.class);
    target.hiv_industryType = Utils.findRequiredViewAsType(source, R.id.hiv_industryType, "field 'hiv_industryType'", HorizontalItemView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoAct target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_merName = null;
    target.hiv_area = null;
    target.let_addDetail = null;
    target.hiv_businessType = null;
    target.hiv_industryType = null;
    target.btn_next = null;
  }
}
