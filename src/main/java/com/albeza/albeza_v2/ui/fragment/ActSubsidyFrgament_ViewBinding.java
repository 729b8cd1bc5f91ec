/*
 * Looks up the fragment's four bound views in its layout by id and assigns them to its fields,
 * then sets the fields back to null on unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ActSubsidyFrgament_ViewBinding implements Unbinder {
  /**
   * Set at bind time and nulled by unbind, so a second unbind can be detected.
   */
  private ActSubsidyFrgament target;

  @UiThread
  public ActSubsidyFrgament_ViewBinding(ActSubsidyFrgament target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view cannot be cast to the
    // field type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_outcome = Utils.findRequiredViewAsType(source, R.id.tv_outcome, "field 'tv_outcome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSubsidyFrgament target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.tv_income = null;
    target.tv_outcome = null;
  }
}
