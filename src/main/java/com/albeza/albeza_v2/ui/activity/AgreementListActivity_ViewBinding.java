/*
 * Binds AgreementListActivity's privacy row, agreement list and list container with ButterKnife.
 * Each is found by id under the decor view or a given root and cast to its field type. unbind sets
 * all three fields back to null and throws if it is called a second time.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_yunsbhb.R;

public class AgreementListActivity_ViewBinding implements Unbinder {
  private AgreementListActivity target;

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the field name in its message if the view is missing.
    target.hivPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.hiv_PrivacyAgreement, "field 'hivPrivacyAgreement'", HorizontalItemView.class);
    target.lvAgreement = Utils.findRequiredViewAsType(source, R.id.lv_agreement, "field 'lvAgreement'", ListView.class);
    target.llAgreementContainer = Utils.findRequiredViewAsType(source, R.id.ll_agreement_container, "field 'llAgreementContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementListActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hivPrivacyAgreement = null;
    target.lvAgreement = null;
    target.llAgreementContainer = null;
  }
}
