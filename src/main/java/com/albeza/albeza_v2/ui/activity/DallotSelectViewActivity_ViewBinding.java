/*
 * Binds the activity's layout_content field to the required LinearLayout with that id under a
 * source view, and sets the field back to null on unbind. The one-argument constructor takes the
 * window's decor view as the source.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class DallotSelectViewActivity_ViewBinding implements Unbinder {
  private DallotSelectViewActivity target;

  @UiThread
  public DallotSelectViewActivity_ViewBinding(DallotSelectViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DallotSelectViewActivity_ViewBinding(DallotSelectViewActivity target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DallotSelectViewActivity target = this.target;
    // Clearing target after the first call makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
  }
}
