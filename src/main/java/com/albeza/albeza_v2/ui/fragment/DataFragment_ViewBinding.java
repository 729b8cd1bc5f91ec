/*
 * Binds DataFragment's view fields to views found under a root view. The fields are a title bar,
 * tag and reset texts, merchant and agent count texts with their containers, three BroLineChart
 * charts, three radio groups and a refresh layout. The constructor looks up each id and assigns it
 * to the field of the same name. The only exception is the title bar, whose id is titlebar. unbind
 * sets every one of those fields back to null. Both methods touch the fragment's fields directly,
 * so those fields cannot be private.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The ButterKnife Unbinder for DataFragment. Its fragment field is non-null only between the
 * constructor and unbind.
 */
public class DataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are assigned; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private DataFragment fragment;

  /**
   * Runs on the UI thread against source, which must contain every id below with the expected view
   * class.
   */
  @UiThread
  public DataFragment_ViewBinding(DataFragment fragment, View source) {
    this.fragment = fragment;

    // The lower-case titlebar id maps to the camel-case titleBar field. Renaming either one breaks
    // the lookup at run time, not at compile time.
    fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    fragment.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    fragment.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
    fragment.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    fragment.tv_merchanttradingtag = Utils.findRequiredViewAsType(source, R.id.tv_merchanttradingtag, "field 'tv_merchanttradingtag'", TextView.class);
    fragment.tv_merchanttrading = Utils.findRequiredViewAsType(source, R.id.tv_merchanttrading, "field 'tv_merchanttrading'", TextView.class);
    fragment.tradingofmonth = Utils.findRequiredViewAsType(source, R.id.tradingofmonth, "field 'tradingofmonth'", TextView.class);
    // view1 and view2 are LinearLayout containers, not plain View fields; a different view type
    // under these ids fails the type check.
    fragment.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    fragment.llcurrentmonthaddagent = Utils.findRequiredViewAsType(source, R.id.llcurrentmonthaddagent, "field 'llcurrentmonthaddagent'", LinearLayout.class);
    fragment.llsumagent = Utils.findRequiredViewAsType(source, R.id.llsumagent, "field 'llsumagent'", LinearLayout.class);
    fragment.ll_currentmonthofnewmerchant = Utils.findRequiredViewAsType(source, R.id.ll_currentmonthofnewmerchant, "field 'll_currentmonthofnewmerchant'", LinearLayout.class);
    fragment.ll_tagsummerchant = Utils.findRequiredViewAsType(source, R.id.ll_tagsummerchant, "field 'll_tagsummerchant'", LinearLayout.class);
    fragment.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    fragment.tv_addmencherofmonth = Utils.findRequiredViewAsType(source, R.id.tv_addmencherofmonth, "field 'tv_addmencherofmonth'", TextView.class);
    fragment.tv_pre_month = Utils.findRequiredViewAsType(source, R.id.tv_pre_month, "field 'tv_pre_month'", TextView.class);
    fragment.tv_summencher = Utils.findRequiredViewAsType(source, R.id.tv_summencher, "field 'tv_summencher'", TextView.class);
    fragment.tv_activated = Utils.findRequiredViewAsType(source, R.id.tv_activated, "field 'tv_activated'", TextView.class);
    fragment.tv_sumagent = Utils.findRequiredViewAsType(source, R.id.tv_sumagent, "field 'tv_sumagent'", TextView.class);
    fragment.tv_addAgentofmonth = Utils.findRequiredViewAsType(source, R.id.tv_addAgentofmonth, "field 'tv_addAgentofmonth'", TextView.class);
    fragment.tv_pre_month_Agent = Utils.findRequiredViewAsType(source, R.id.tv_pre_month_Agent, "field 'tv_pre_month_Agent'", TextView.class);
    // Each of the three charts is looked up as BroLineChart; the three radio groups are bound
    // separately beside them.
    fragment.blc_view01 = Utils.findRequiredViewAsType(source, R.id.blc_view01, "field 'blc_view01'", BroLineChart.class);
    fragment.marklayout_group = Utils.findRequiredViewAsType(source, R.id.marklayout_group, "field 'marklayout_group'", RadioGroup.class);
    fragment.marklayout_group2 = Utils.findRequiredViewAsType(source, R.id.marklayout_group2, "field 'marklayout_group2'", RadioGroup.class);
    fragment.blc_view02 = Utils.findRequiredViewAsType(source, R.id.blc_view02, "field 'blc_view02'", BroLineChart.class);
    fragment.marklayout_group3 = Utils.findRequiredViewAsType(source, R.id.marklayout_group3, "field 'marklayout_group3'", RadioGroup.class);
    fragment.blc_view03 = Utils.findRequiredViewAsType(source, R.id.blc_view03, "field 'blc_view03'", BroLineChart.class);
    // Typed as the concrete SmartRefreshLayout class here, so the view with this id must be that
    // class or a subclass.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment fragment = this.fragment;
    // Calling unbind twice throws instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Every field set in the constructor is nulled here. Any field added to the constructor also
    // needs a matching line in this list, or its view stays referenced after unbind.
    fragment.titleBar = null;
    fragment.ll_tag = null;
    fragment.tv_tagMsg = null;
    fragment.tv_reset = null;
    fragment.tv_merchanttradingtag = null;
    fragment.tv_merchanttrading = null;
    fragment.tradingofmonth = null;
    fragment.view2 = null;
    fragment.llcurrentmonthaddagent = null;
    fragment.llsumagent = null;
    fragment.ll_currentmonthofnewmerchant = null;
    fragment.ll_tagsummerchant = null;
    fragment.view1 = null;
    fragment.tv_addmencherofmonth = null;
    fragment.tv_pre_month = null;
    fragment.tv_summencher = null;
    fragment.tv_activated = null;
    fragment.tv_sumagent = null;
    fragment.tv_addAgentofmonth = null;
    fragment.tv_pre_month_Agent = null;
    fragment.blc_view01 = null;
    fragment.marklayout_group = null;
    fragment.marklayout_group2 = null;
    fragment.blc_view02 = null;
    fragment.marklayout_group3 = null;
    fragment.blc_view03 = null;
    // Last of the fields set in the constructor; after this the fragment holds no references to
    // the bound views.
    fragment.refreshLayout = null;
  }
}
