/*
 * Connects the bank-account step's layout to its activity. Each view is looked up by id in the
 * given root and stored in the activity field of the same name. Taps on the confirm button reach
 * the activity's onViewClick through a listener that suppresses rapid repeats. The one-argument
 * constructor uses the window's decor view, so the content view must be set first. unbind nulls
 * every field and detaches the confirm listener, so the activity must not touch these views
 * afterwards.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class AddAgentStep2Act_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws.
   */
  private AddAgentStep2Act target;

  /**
   * Held separately because unbind nulls the activity's btn_confirm before it removes the
   * listener.
   */
  private View confirmView;

  @UiThread
  public AddAgentStep2Act_ViewBinding(AddAgentStep2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentStep2Act_ViewBinding(final AddAgentStep2Act target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain all nine ids with these view types.
    target.let_open_name = Utils.findRequiredViewAsType(source, R.id.let_open_name, "field 'let_open_name'", LabelEditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditText.class);
    target.let_open_number = Utils.findRequiredViewAsType(source, R.id.let_open_number, "field 'let_open_number'", LabelEditText.class);
    target.let_open_bank = Utils.findRequiredViewAsType(source, R.id.let_open_bank, "field 'let_open_bank'", LabelEditText.class);
    target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
    target.hiv_branch_name = Utils.findRequiredViewAsType(source, R.id.hiv_branch_name, "field 'hiv_branch_name'", HorizontalItemView.class);
    target.let_jointnumber = Utils.findRequiredViewAsType(source, R.id.let_jointnumber, "field 'let_jointnumber'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgentStep2Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_open_name = null;
    target.radio_group = null;
    target.let_id_number = null;
    target.let_open_number = null;
    target.let_open_bank = null;
    target.hiv_open_area = null;
    target.hiv_branch_name = null;
    target.let_jointnumber = null;
    target.btn_confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
