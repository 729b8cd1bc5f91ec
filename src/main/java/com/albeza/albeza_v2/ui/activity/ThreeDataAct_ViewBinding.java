/*
 * Butter Knife binding for ThreeDataAct: the constructor looks up each @BindView view by id in the
 * source view and assigns it to the activity's field, and unbind clears those fields.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, naming the
 * field in the message. The trend labels, radio groups and charts are not bound here; the activity
 * finds them itself inside the three trend layouts.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeDataAct_ViewBinding implements Unbinder {
  private ThreeDataAct target;

  
  @UiThread
  public ThreeDataAct_ViewBinding(ThreeDataAct target) {
    // Without an explicit source view, the activity window's decor view is searched, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDataAct_ViewBinding(ThreeDataAct target, View source) {
    // The target is kept only so unbind can later clear the same activity's fields.
    this.target = target;


    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
    target.refreshLayout= Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_reset= Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);

    //昨日交易额
    target.tv_yesterday_trans = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_trans, "field 'tv_yesterday_trans'", TextView.class);
    //总商户数
    target.tv_all_merchant = Utils.findRequiredViewAsType(source, R.id.tv_all_merchant, "field 'tv_all_merchant'", TextView.class);
    //总代理数
    target.tv_all_agent = Utils.findRequiredViewAsType(source, R.id.tv_all_agent, "field 'tv_all_agent'", TextView.class);


    //昨日新增商户
    target.tv_yesterday_new_merchant = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_new_merchant, "field 'tv_yesterday_new_merchant'", TextView.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    target.tv_tagTransMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagTransMsg, "field 'tv_tagTransMsg'", TextView.class);
    target.tv_trans_count = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
    target.tv_add_new_merchant = Utils.findRequiredViewAsType(source, R.id.tv_add_new_merchant, "field 'tv_add_new_merchant'", TextView.class);
    target.tv_add_new_agent = Utils.findRequiredViewAsType(source, R.id.tv_add_new_agent, "field 'tv_add_new_agent'", TextView.class);


    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", ShadowLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);

    target.transTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans_trend, "field 'transTrendLayout'", LinearLayout.class);//交易量趋势
    target.newMerTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newMerchant_trend, "field 'newMerTrendLayout'", LinearLayout.class); //新增商户趋势
    target.newAgentTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newAgent_trend, "field 'newAgentTrendLayout'", LinearLayout.class);  //新增代理趋势

  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDataAct target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled after unbind, so callbacks that arrive later, such as presenter
    // results, will hit null views. showTrend(ThreeDatasInfo.DataBean) checks only tv_yesterday_trans.
    target.ll_tag = null;
    target.tv_tagMsg = null;
    target.refreshLayout = null;
    target.tv_reset = null;


    //昨日交易额
    target.tv_yesterday_trans = null;
    //总商户数
    target.tv_all_merchant = null;
    //总代理数
    target.tv_all_agent = null;

    //昨日新增商户
    target.tv_yesterday_new_merchant = null;
    target.tv_trans = null;
    target.tv_tagTransMsg = null;
    target.tv_trans_count = null;
    target.tv_add_new_merchant = null;
    target.tv_add_new_agent = null;


    target.view3 = null;
    target.view1 = null;

    target.transTrendLayout = null;
    target.newMerTrendLayout = null;
    target.newAgentTrendLayout = null;

  }
}
