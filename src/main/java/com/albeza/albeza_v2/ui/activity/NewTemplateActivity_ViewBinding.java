/*
 * Binds NewTemplateActivity's lv_templetList field to the view with the same id under a root view
 * and sets it to null on unbind; without a root, the activity window's decor view is searched.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class NewTemplateActivity_ViewBinding implements Unbinder {
  private NewTemplateActivity target;

  @UiThread
  public NewTemplateActivity_ViewBinding(NewTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTemplateActivity_ViewBinding(NewTemplateActivity target, View source) {
    this.target = target;

    // Throws an exception naming field 'lv_templetList' when the view is absent or has another
    // type.
    target.lv_templetList = Utils.findRequiredViewAsType(source, R.id.lv_templetList, "field 'lv_templetList'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTemplateActivity target = this.target;
    // Setting target to null before the field makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_templetList = null;
  }
}
