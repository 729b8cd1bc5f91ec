/*
 * Connects each view field of TransQueryFilterAct to the view with its layout id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it can only
 * run once the content view is set. Each lookup goes through findRequiredViewAsType, which throws
 * with the quoted field name when the id is missing or the view has another type. unbind nulls
 * every bound field and the stored target, so a second call throws IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class TransQueryFilterAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private TransQueryFilterAct target;

  @UiThread
  public TransQueryFilterAct_ViewBinding(TransQueryFilterAct target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransQueryFilterAct_ViewBinding(TransQueryFilterAct target, View source) {
    this.target = target;

    // Lookups are independent of each other, so their order need not follow the field order in the
    // activity.
    target.et_startTime = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'et_startTime'", EditText.class);
    target.et_endTime = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'et_endTime'", EditText.class);
    target.hiv_products = Utils.findRequiredViewAsType(source, R.id.hiv_products, "field 'hiv_products'", HorizontalItemView.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_bp = Utils.findRequiredViewAsType(source, R.id.hiv_bp, "field 'hiv_bp'", HorizontalItemView.class);
    target.hiv_card_type = Utils.findRequiredViewAsType(source, R.id.hiv_card_type, "field 'hiv_card_type'", HorizontalItemView.class);
    target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditText.class);
    target.hiv_trans_state = Utils.findRequiredViewAsType(source, R.id.hiv_trans_state, "field 'hiv_trans_state'", HorizontalItemView.class);
    target.let_trade_phone = Utils.findRequiredViewAsType(source, R.id.let_trade_phone, "field 'let_trade_phone'", LabelEditText.class);
    target.hiv_merchant_key = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_key, "field 'hiv_merchant_key'", HorizontalItemView.class);
    target.tv_minTransAmount = Utils.findRequiredViewAsType(source, R.id.tv_minTransAmount, "field 'tv_minTransAmount'", EditText.class);
    target.tv_maxTransAmount = Utils.findRequiredViewAsType(source, R.id.tv_maxTransAmount, "field 'tv_maxTransAmount'", EditText.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.hiv_settle_status = Utils.findRequiredViewAsType(source, R.id.hiv_settle_status, "field 'hiv_settle_status'", HorizontalItemView.class);
    target.hiv_trans_type = Utils.findRequiredViewAsType(source, R.id.hiv_trans_type, "field 'hiv_trans_type'", HorizontalItemView.class);
    target.let_orderNo = Utils.findRequiredViewAsType(source, R.id.let_orderNo, "field 'let_orderNo'", LabelEditText.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the local can still clear the
    // activity's views after the binding itself is marked cleared.
    TransQueryFilterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so they are not held through the activity after
    // unbinding.
    target.et_startTime = null;
    target.et_endTime = null;
    target.hiv_products = null;
    target.hiv_subteamId = null;
    target.hiv_bp = null;
    target.hiv_card_type = null;
    target.let_card_no = null;
    target.hiv_trans_state = null;
    target.let_trade_phone = null;
    target.hiv_merchant_key = null;
    target.tv_minTransAmount = null;
    target.tv_maxTransAmount = null;
    target.hiv_agentName = null;
    target.hiv_settle_status = null;
    target.hiv_trans_type = null;
    target.let_orderNo = null;
    target.let_sno = null;
    target.btn_confirm = null;
  }
}
