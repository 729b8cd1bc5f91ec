/*
 * Registers ten activity routes of the "my" group into the map the router passes in, keyed by the
 * full path string a caller asks for. Each entry pairs a route type and target class with a
 * lowercased copy of the path, the group name, a null parameter-type map and the same priority and
 * extra values. Calling loadInto again just overwrites the same ten keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AgreementListActivity;
import com.albeza.albeza_v2.ui.activity.BindNewSettleCardAct;
import com.albeza.albeza_v2.ui.activity.CjtInComeActivity;
import com.albeza.albeza_v2.ui.activity.IncomeAct;
import com.albeza.albeza_v2.ui.activity.MySettleCardAct;
import com.albeza.albeza_v2.ui.activity.SettingActivity;
import com.albeza.albeza_v2.ui.activity.WebViewAgreementAct;
import com.albeza.albeza_v2.ui.activity.WithDrawAct;
import com.albeza.albeza_v2.ui.activity.WithdrawRecordAct;
import com.albeza.albeza_v2.ui.activity.WithdrawRecordScreenAct;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed casing while the stored path is lowercased, so a lookup here
    // needs the exact key: "/my/AgreemenSigntListActivity" matches, but
    // "/my/agreementlistactivity" does not, even though the target is AgreementListActivity.
    atlas.put("/my/AgreemenSigntListActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementListActivity.class, "/my/agreemensigntlistactivity", "my", null, -1, -2147483648));
    atlas.put("/my/BindNewSettleCardAct", RouteMeta.build(RouteType.ACTIVITY, BindNewSettleCardAct.class, "/my/bindnewsettlecardact", "my", null, -1, -2147483648));
    atlas.put("/my/CjtInComeActivity", RouteMeta.build(RouteType.ACTIVITY, CjtInComeActivity.class, "/my/cjtincomeactivity", "my", null, -1, -2147483648));
    atlas.put("/my/IncomeAct", RouteMeta.build(RouteType.ACTIVITY, IncomeAct.class, "/my/incomeact", "my", null, -1, -2147483648));
    atlas.put("/my/MySettleCardAct", RouteMeta.build(RouteType.ACTIVITY, MySettleCardAct.class, "/my/mysettlecardact", "my", null, -1, -2147483648));
    // The key ends in SettingAct while the target class is SettingActivity, so this screen is
    // reached only through "/my/SettingAct".
    atlas.put("/my/SettingAct", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/settingact", "my", null, -1, -2147483648));
    atlas.put("/my/WebViewAgreementAct", RouteMeta.build(RouteType.ACTIVITY, WebViewAgreementAct.class, "/my/webviewagreementact", "my", null, -1, -2147483648));
    atlas.put("/my/WithDrawAct", RouteMeta.build(RouteType.ACTIVITY, WithDrawAct.class, "/my/withdrawact", "my", null, -1, -2147483648));
    atlas.put("/my/WithdrawRecordAct", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordAct.class, "/my/withdrawrecordact", "my", null, -1, -2147483648));
    atlas.put("/my/WithdrawRecordScreenAct", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordScreenAct.class, "/my/withdrawrecordscreenact", "my", null, -1, -2147483648));
  }
}
