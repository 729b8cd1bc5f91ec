/*
 * Binds AgentTeamsAct's list view with ButterKnife, by id under the decor view or a given root;
 * unbind nulls it again and throws if called twice.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class AgentTeamsAct_ViewBinding implements Unbinder {
  private AgentTeamsAct target;

  @UiThread
  public AgentTeamsAct_ViewBinding(AgentTeamsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentTeamsAct_ViewBinding(AgentTeamsAct target, View source) {
    this.target = target;

    // Fails at once, with the field name in the message, if the layout has no lv_content.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTeamsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
  }
}
