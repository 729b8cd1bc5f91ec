/*
 * Finds twelve views of the merchant query screen inside a root view and writes each one into the
 * matching field of a SuperMerchantQueryAct: eight HorizontalItemView rows, three LabelEditText
 * inputs and a Button. The two-argument constructor does all the lookups at once. unbind nulls the
 * same fields and the held activity, so a second unbind call throws.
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

public class SuperMerchantQueryAct_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. Once it is null, the binding counts as cleared.
   */
  private SuperMerchantQueryAct target;

  @UiThread
  public SuperMerchantQueryAct_ViewBinding(SuperMerchantQueryAct target) {
    // Searches from the activity window's decor view, so the activity's layout must already be
    // set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperMerchantQueryAct_ViewBinding(SuperMerchantQueryAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view has a different type.
    // The quoted field text names the failing field in that error.
    target.hiv_agent = Utils.findRequiredViewAsType(source, R.id.hiv_agent, "field 'hiv_agent'", HorizontalItemView.class);
    target.let_merchantno = Utils.findRequiredViewAsType(source, R.id.let_merchantno, "field 'let_merchantno'", LabelEditText.class);
    target.let_merchantname = Utils.findRequiredViewAsType(source, R.id.let_merchantname, "field 'let_merchantname'", LabelEditText.class);
    target.let_merchantphone = Utils.findRequiredViewAsType(source, R.id.let_merchantphone, "field 'let_merchantphone'", LabelEditText.class);
    target.hiv_products = Utils.findRequiredViewAsType(source, R.id.hiv_products, "field 'hiv_products'", HorizontalItemView.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_openProducts = Utils.findRequiredViewAsType(source, R.id.hiv_openProducts, "field 'hiv_openProducts'", HorizontalItemView.class);
    target.hiv_extendsources = Utils.findRequiredViewAsType(source, R.id.hiv_extendsources, "field 'hiv_extendsources'", HorizontalItemView.class);
    target.hiv_merchant_contributing = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_contributing, "field 'hiv_merchant_contributing'", HorizontalItemView.class);
    target.hiv_merchant_freezestatus = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_freezestatus, "field 'hiv_merchant_freezestatus'", HorizontalItemView.class);
    target.hiv_merchant_status = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_status, "field 'hiv_merchant_status'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMerchantQueryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check so that unbind works only once, and a repeat call reaches the
    // exception above.
    this.target = null;

    target.hiv_agent = null;
    target.let_merchantno = null;
    target.let_merchantname = null;
    target.let_merchantphone = null;
    target.hiv_products = null;
    target.hiv_subteamId = null;
    target.hiv_openProducts = null;
    target.hiv_extendsources = null;
    target.hiv_merchant_contributing = null;
    target.hiv_merchant_freezestatus = null;
    target.hiv_merchant_status = null;
    target.btn_confirm = null;
  }
}
