/*
 * Connects NewTemplateActivity2's recyclerView field to the lv_templetList view under a given root
 * and clears it again on unbind; the one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class NewTemplateActivity2_ViewBinding implements Unbinder {
  private NewTemplateActivity2 target;

  @UiThread
  public NewTemplateActivity2_ViewBinding(NewTemplateActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTemplateActivity2_ViewBinding(NewTemplateActivity2 target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not a CommonLinerRecyclerView,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_templetList, "field 'recyclerView'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTemplateActivity2 target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
