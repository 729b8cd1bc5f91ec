/*
 * Binds the twelve views a WithDrawAct needs, looking each one up by id in a source view tree and
 * assigning it to the matching field of the activity, and sets those fields back to null on
 * unbind. The one-argument constructor uses the activity window's decor view as the source, so it
 * must run after the content view is set. The target field doubles as the bound flag: unbind
 * clears it first, so a second call fails.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class WithDrawAct_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it, nulls it and only then clears the activity's
   * fields.
   */
  private WithDrawAct target;

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.tv_txmoney = Utils.findRequiredViewAsType(source, R.id.tv_txmoney, "field 'tv_txmoney'", TextView.class);
    target.tv_txretentionmoney = Utils.findRequiredViewAsType(source, R.id.tv_txretentionmoney, "field 'tv_txretentionmoney'", TextView.class);
    target.tv_freezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freezeAmount, "field 'tv_freezeAmount'", TextView.class);
    target.tv_preFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_preFreezeAmount, "field 'tv_preFreezeAmount'", TextView.class);
    target.tv_tixian_all = Utils.findRequiredViewAsType(source, R.id.tv_tixian_all, "field 'tv_tixian_all'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.btn_tx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btn_tx'", Button.class);
    // Here the layout id and the field name differ, and the error text uses the field name.
    target.rlTixianBack = Utils.findRequiredViewAsType(source, R.id.rl_tixian_back, "field 'rlTixianBack'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvAmountToBeAdjusted = Utils.findRequiredViewAsType(source, R.id.tv_AmountToBeAdjusted, "field 'tvAmountToBeAdjusted'", TextView.class);
    target.tvAllName = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tvAllName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAct target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_txmoney = null;
    target.tv_txretentionmoney = null;
    target.tv_freezeAmount = null;
    target.tv_preFreezeAmount = null;
    target.tv_tixian_all = null;
    target.tv_hint = null;
    target.et_money = null;
    target.btn_tx = null;
    target.rlTixianBack = null;
    target.ivBankIcon = null;
    target.tvAmountToBeAdjusted = null;
    target.tvAllName = null;
  }
}
