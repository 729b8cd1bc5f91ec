/*
 * Looks up each required view of ListMerchantInfoAct by id under a root view and stores it in the
 * matching field. unbind sets those fields back to null and drops the target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Binds the views of ListMerchantInfoAct to its fields; unbind clears them again.
 */
public class ListMerchantInfoAct_ViewBinding implements Unbinder {
  private ListMerchantInfoAct target;

  @UiThread
  public ListMerchantInfoAct_ViewBinding(ListMerchantInfoAct target) {
    // With no root given, the window's decor view is used, so the activity's whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListMerchantInfoAct_ViewBinding(final ListMerchantInfoAct target, View source) {
    this.target = target;

    // Throws if a view is missing or has a different type. The quoted field name appears in that
    // error.
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_allMerchant = Utils.findRequiredViewAsType(source, R.id.tv_allMerchant, "field 'tv_allMerchant'", TextView.class);
    target.lv_merchant = Utils.findRequiredViewAsType(source, R.id.lv_merchant, "field 'lv_merchant'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMerchantInfoAct target = this.target;
    // target shows whether the views are still bound. After the first unbind a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keyword = null;
    target.tv_search = null;
    target.tv_allMerchant = null;
    target.lv_merchant = null;
  }
}
