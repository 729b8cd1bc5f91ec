/*
 * Connects the first add-agent screen's layout to its activity. The constructor looks up each view
 * by id in the given root and stores it in the matching activity field. Taps on the confirm button
 * reach the activity's onViewClick through a listener that suppresses rapid repeats. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind undoes all of this and may run only once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class AddAgentStep1Act_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private AddAgentStep1Act target;

  private View confirmView;

  @UiThread
  public AddAgentStep1Act_ViewBinding(AddAgentStep1Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentStep1Act_ViewBinding(final AddAgentStep1Act target, View source) {
    this.target = target;

    View view;
    target.let_agent_name = Utils.findRequiredViewAsType(source, R.id.let_agent_name, "field 'let_agent_name'", LabelEditText.class);
    target.let_email = Utils.findRequiredViewAsType(source, R.id.let_email, "field 'let_email'", LabelEditText.class);
    target.let_address = Utils.findRequiredViewAsType(source, R.id.let_address, "field 'let_address'", LabelEditText.class);
    target.let_phone = Utils.findRequiredViewAsType(source, R.id.let_phone, "field 'let_phone'", LabelEditText.class);
    target.let_sale_name = Utils.findRequiredViewAsType(source, R.id.let_sale_name, "field 'let_sale_name'", LabelEditText.class);
    target.stv_agent_address = Utils.findRequiredViewAsType(source, R.id.stv_agent_address, "field 'stv_agent_address'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // Kept so unbind can still detach the click listener after the activity's btn_confirm field
    // has been nulled.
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
    AddAgentStep1Act target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_agent_name = null;
    target.let_email = null;
    target.let_address = null;
    target.let_phone = null;
    target.let_sale_name = null;
    target.stv_agent_address = null;
    target.btn_confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
