/*
 * Finds each view of the merchant detail layout inside the given root and stores it in the
 * matching field of MenchantdetailedAct. It then connects the confirm button to onClickUpdatebiz.
 * The binding keeps the target until unbind, which sets every field to null and removes the
 * listener. unbind may run only once; a second call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.allen.library.SuperTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Binds the views of MenchantdetailedAct to its fields and routes its clicks; unbind clears them again.
 */
public class MenchantdetailedAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to mark that the bindings are
   * already cleared.
   */
  private MenchantdetailedAct target;

  /**
   * Kept so unbind can still remove the click listener after the target's btn_confirm field has
   * been set to null.
   */
  private View viewBtnConfirm;

  @UiThread
  public MenchantdetailedAct_ViewBinding(MenchantdetailedAct target) {
    // Binds against the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenchantdetailedAct_ViewBinding(final MenchantdetailedAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type. The quoted text names the field in that error message.
    target.marklayout_group = Utils.findRequiredViewAsType(source, R.id.marklayout_group, "field 'marklayout_group'", RadioGroup.class);
    target.stv_merchant_name = Utils.findRequiredViewAsType(source, R.id.stv_merchant_name, "field 'stv_merchant_name'", SuperTextView.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_merchant_no = Utils.findRequiredViewAsType(source, R.id.stv_merchant_no, "field 'stv_merchant_no'", SuperTextView.class);
    target.stv_merchant_phone = Utils.findRequiredViewAsType(source, R.id.stv_merchant_phone, "field 'stv_merchant_phone'", SuperTextView.class);
    target.stv_current_trade = Utils.findRequiredViewAsType(source, R.id.stv_current_trade, "field 'stv_current_trade'", SuperTextView.class);
    target.stv_sum_trade = Utils.findRequiredViewAsType(source, R.id.stv_sum_trade, "field 'stv_sum_trade'", SuperTextView.class);
    target.iv_merchant_tag = Utils.findRequiredViewAsType(source, R.id.iv_merchant_tag, "field 'iv_merchant_tag'", ImageView.class);
    target.blc_view01 = Utils.findRequiredViewAsType(source, R.id.blc_view01, "field 'blc_view01'", BroLineChart.class);
    target.stv_product = Utils.findRequiredViewAsType(source, R.id.stv_product, "field 'stv_product'", SuperTextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.stv_devices = Utils.findRequiredViewAsType(source, R.id.stv_devices, "field 'stv_devices'", SuperTextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    // The button is looked up once as a plain View. The same instance is then cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickUpdatebiz'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap calls onClickUpdatebiz only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdatebiz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so the check and the clearing both use the same
    // reference.
    MenchantdetailedAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be garbage collected even if the activity object
    // lives longer than its layout.
    target.marklayout_group = null;
    target.stv_merchant_name = null;
    target.stv_agent_name = null;
    target.stv_merchant_no = null;
    target.stv_merchant_phone = null;
    target.stv_current_trade = null;
    target.stv_sum_trade = null;
    target.iv_merchant_tag = null;
    target.blc_view01 = null;
    target.stv_product = null;
    target.view2 = null;
    target.stv_devices = null;
    target.view3 = null;
    target.btn_confirm = null;

    // Removing the listener drops the anonymous class's reference to the target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
