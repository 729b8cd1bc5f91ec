/*
 * Binds three views of the activity's layout to its annotated fields by id and clears those fields
 * again on unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class ThreeDatasDetailAct_ViewBinding implements Unbinder {
  private ThreeDatasDetailAct target;

  @UiThread
  public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'", LinearLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDatasDetailAct target = this.target;
    // Calling unbind a second time throws, because the target reference was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tv_select_msg = null;
    target.tv_reset = null;
    target.tv_select_msg = null;
  }
}
