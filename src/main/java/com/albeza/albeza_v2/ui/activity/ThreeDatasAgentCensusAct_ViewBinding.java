/*
 * Binds the census activity's list and drop-down fields by id from a source view, the window's
 * decor view by default. unbind nulls both fields and throws on a second call.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;

public class ThreeDatasAgentCensusAct_ViewBinding implements Unbinder {
  private ThreeDatasAgentCensusAct target;

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'listView'", ListView.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDatasAgentCensusAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any further unbind call fails at the check above.
    this.target = null;

    target.listView = null;
    target.dropDownView = null;
  }
}
