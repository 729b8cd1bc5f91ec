/*
 * Connects an AgentBaseInfoFragment to the views inside its inflated layout and later releases
 * them. The constructor looks up the refresh layout and the eleven SuperTextView rows by id in the
 * given root view and stores them in the fragment's fields. unbind clears the same twelve fields,
 * so the fragment holds no views afterwards. The binder keeps the fragment reference until unbind,
 * which can succeed only once.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AgentBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private AgentBaseInfoFragment target;

  /**
   * Meant for the main thread. findRequiredViewAsType throws an IllegalStateException naming the
   * field if an id is missing from source or its view has another type, so the layout must contain
   * every id listed here.
   */
  @UiThread
  public AgentBaseInfoFragment_ViewBinding(AgentBaseInfoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_contact = Utils.findRequiredViewAsType(source, R.id.stv_contact, "field 'stv_contact'", SuperTextView.class);
    target.stv_address = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stv_address'", SuperTextView.class);
    target.stv_contactphone = Utils.findRequiredViewAsType(source, R.id.stv_contactphone, "field 'stv_contactphone'", SuperTextView.class);
    target.stv_email = Utils.findRequiredViewAsType(source, R.id.stv_email, "field 'stv_email'", SuperTextView.class);
    target.stv_status = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stv_status'", SuperTextView.class);
    target.stv_accounttype = Utils.findRequiredViewAsType(source, R.id.stv_accounttype, "field 'stv_accounttype'", SuperTextView.class);
    target.stv_openName = Utils.findRequiredViewAsType(source, R.id.stv_openName, "field 'stv_openName'", SuperTextView.class);
    target.stv_openAccount = Utils.findRequiredViewAsType(source, R.id.stv_openAccount, "field 'stv_openAccount'", SuperTextView.class);
    target.stv_bankName = Utils.findRequiredViewAsType(source, R.id.stv_bankName, "field 'stv_bankName'", SuperTextView.class);
    target.stv_bankNo = Utils.findRequiredViewAsType(source, R.id.stv_bankNo, "field 'stv_bankNo'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second call find null and throw
    // instead of clearing twice.
    AgentBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stv_agent_name = null;
    target.stv_contact = null;
    target.stv_address = null;
    target.stv_contactphone = null;
    target.stv_email = null;
    target.stv_status = null;
    target.stv_accounttype = null;
    target.stv_openName = null;
    target.stv_openAccount = null;
    target.stv_bankName = null;
    target.stv_bankNo = null;
  }
}
