/*
 * Fills the four annotated view fields of MerchantEntryFilterActivity by looking each id up under
 * a source view and requiring it to exist and to have the declared type. unbind nulls those same
 * fields and works only once. The two date inputs are not touched here; the activity finds them
 * itself.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class MerchantEntryFilterActivity_ViewBinding implements Unbinder {
  private MerchantEntryFilterActivity target;

  @UiThread
  public MerchantEntryFilterActivity_ViewBinding(MerchantEntryFilterActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantEntryFilterActivity_ViewBinding(MerchantEntryFilterActivity target,
      View source) {
    this.target = target;

    target.hiv_verify_status = Utils.findRequiredViewAsType(source, R.id.hiv_verify_status, "field 'hiv_verify_status'", HorizontalItemView.class);
    target.let_merchantname = Utils.findRequiredViewAsType(source, R.id.let_merchantname, "field 'let_merchantname'", LabelEditText.class);
    target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEntryFilterActivity target = this.target;
    // A second unbind call fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiv_verify_status = null;
    target.let_merchantname = null;
    target.entry_date = null;
    target.btn_confirm = null;
  }
}
