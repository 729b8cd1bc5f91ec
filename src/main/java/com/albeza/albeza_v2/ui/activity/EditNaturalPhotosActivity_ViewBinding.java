/*
 * Binds the activity's tip TextView from the given view, by default the window's decor view, and
 * clears the field again on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class EditNaturalPhotosActivity_ViewBinding implements Unbinder {
  private EditNaturalPhotosActivity target;

  @UiThread
  public EditNaturalPhotosActivity_ViewBinding(EditNaturalPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNaturalPhotosActivity_ViewBinding(EditNaturalPhotosActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if it is not a TextView.
    target.tv_tipsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tipsmsg, "field 'tv_tipsmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNaturalPhotosActivity target = this.target;
    // Unbind can run once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tipsmsg = null;
  }
}
