/*
 * Binds eight views of a WithdrawRecordScreenAct from a source view tree and nulls them on unbind:
 * the card selector row, the status radio group and its three buttons, the confirm button, the
 * bank icon and the account text. The date inputs are not bound here; the activity looks them up
 * itself. The one-argument constructor uses the window's decor view, so the content view must
 * already be set.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class WithdrawRecordScreenAct_ViewBinding implements Unbinder {
  private WithdrawRecordScreenAct target;

  @UiThread
  public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted field name in the message.
    target.ctl_select_card = Utils.findRequiredViewAsType(source, R.id.ctl_select_card, "field 'ctl_select_card'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbtn_successed = Utils.findRequiredViewAsType(source, R.id.rbtn_successed, "field 'rbtn_successed'", RadioButton.class);
    target.rbtn_doing = Utils.findRequiredViewAsType(source, R.id.rbtn_doing, "field 'rbtn_doing'", RadioButton.class);
    target.rbtn_failed = Utils.findRequiredViewAsType(source, R.id.rbtn_failed, "field 'rbtn_failed'", RadioButton.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_accountInfo = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo, "field 'tv_accountInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordScreenAct target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl_select_card = null;
    target.radioGroup = null;
    target.rbtn_successed = null;
    target.rbtn_doing = null;
    target.rbtn_failed = null;
    target.btn_confirm = null;
    target.iv_bank_icon = null;
    target.tv_accountInfo = null;
  }
}
