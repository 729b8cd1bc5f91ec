/*
 * Connects the product-selection step's list and confirm button to the activity's fields, using
 * the window's decor view as the root by default. It wires no click handlers, because the activity
 * registers its own. unbind nulls both fields and throws if it is called twice.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class AddAgentStep3Act_ViewBinding implements Unbinder {
  private AddAgentStep3Act target;

  @UiThread
  public AddAgentStep3Act_ViewBinding(AddAgentStep3Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentStep3Act_ViewBinding(AddAgentStep3Act target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these view types.
    target.lv_add_agent = Utils.findRequiredViewAsType(source, R.id.lv_add_agent, "field 'lv_add_agent'", ListView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgentStep3Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_add_agent = null;
    target.btn_confirm = null;
  }
}
