/*
 * Connects BasicInfoFragment's view fields to the views inside a given root view. The constructor
 * looks up each id under source and assigns the typed view to the matching fragment field. unbind
 * sets all of those fields back to null. Each binding object can be unbound only once.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * The ButterKnife Unbinder for BasicInfoFragment. A lookup that fails in the constructor stops
 * binding partway, so fields later in the list stay unassigned.
 */
public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null until unbind runs, and null then marks the bindings as
   * cleared.
   */
  private BasicInfoFragment fragment;

  /**
   * Must run on the UI thread, and source must be the inflated layout that holds every id looked
   * up below.
   */
  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name appears in that error message.
    fragment.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    fragment.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    fragment.hiv_area = Utils.findRequiredViewAsType(source, R.id.hiv_area, "field 'hiv_area'", HorizontalItemView.class);
    fragment.let_addDetail = Utils.findRequiredViewAsType(source, R.id.let_addDetail, "field 'let_addDetail'", LabelEditText.class);
    fragment.hiv_businessType = Utils.findRequiredViewAsType(source, R.id.hiv_businessType, "field 'hiv_businessType'", HorizontalItemView.class);
    fragment.hiv_industryType = Utils.findRequiredViewAsType(source, R.id.hiv_industryType, "field 'hiv_industryType'", HorizontalItemView.class);
    fragment.rgp_account_type = Utils.findRequiredViewAsType(source, R.id.rgp_account_type, "field 'rgp_account_type'", RadioGroup.class);
    fragment.let_account_name = Utils.findRequiredViewAsType(source, R.id.let_account_name, "field 'let_account_name'", LabelEditText.class);
    fragment.let_account_no = Utils.findRequiredViewAsType(source, R.id.let_account_no, "field 'let_account_no'", LabelEditText.class);
    fragment.hiv_account_bank = Utils.findRequiredViewAsType(source, R.id.hiv_account_bank, "field 'hiv_account_bank'", HorizontalItemView.class);
    fragment.lrt_account_area = Utils.findRequiredViewAsType(source, R.id.lrt_account_area, "field 'lrt_account_area'", LeftRightText.class);
    fragment.lrt_account_branch = Utils.findRequiredViewAsType(source, R.id.lrt_account_branch, "field 'lrt_account_branch'", LeftRightText.class);
    fragment.let_lawyer = Utils.findRequiredViewAsType(source, R.id.let_lawyer, "field 'let_lawyer'", LabelEditText.class);
    fragment.let_idCardNo = Utils.findRequiredViewAsType(source, R.id.let_idCardNo, "field 'let_idCardNo'", LabelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoFragment fragment = this.fragment;
    // A second unbind call fails here, not silently.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the fragment
    // either.
    this.fragment = null;

    // Nulling each field drops the fragment's references to the views. After this, using any bound
    // field in the fragment gives NullPointerException.
    fragment.listview = null;
    fragment.let_merName = null;
    fragment.hiv_area = null;
    fragment.let_addDetail = null;
    fragment.hiv_businessType = null;
    fragment.hiv_industryType = null;
    fragment.rgp_account_type = null;
    fragment.let_account_name = null;
    fragment.let_account_no = null;
    fragment.hiv_account_bank = null;
    fragment.lrt_account_area = null;
    fragment.lrt_account_branch = null;
    fragment.let_lawyer = null;
    fragment.let_idCardNo = null;
  }
}
