/*
 * Looks up the list and confirm button of AddAgentStep4Act by id, assigns them to its fields, and
 * nulls them again on unbind.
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

public class AddAgentStep4Act_ViewBinding implements Unbinder {
  private AddAgentStep4Act target;

  @UiThread
  public AddAgentStep4Act_ViewBinding(AddAgentStep4Act target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentStep4Act_ViewBinding(AddAgentStep4Act target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_add_agent, "field 'listView'", ListView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgentStep4Act target = this.target;
    // A second unbind fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btn_confirm = null;
  }
}
