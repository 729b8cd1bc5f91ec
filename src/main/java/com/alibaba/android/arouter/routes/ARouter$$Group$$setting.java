/*
 * Fills the router's path map with eight activity routes of the "setting" group, one put per path.
 * Each route is keyed by its mixed-case path and records its lowercased path, the group name
 * "setting", no parameter types, priority -1 and extra -2147483648. The root table reaches this
 * class through its "setting" key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AboutActivity;
import com.albeza.albeza_v2.ui.activity.FeedbackActivity;
import com.albeza.albeza_v2.ui.activity.SecSettingStep1Act;
import com.albeza.albeza_v2.ui.activity.SecSettingStep2Act;
import com.albeza.albeza_v2.ui.activity.SecSettingStep3Act;
import com.albeza.albeza_v2.ui.activity.SetSafePhoneAct;
import com.albeza.albeza_v2.ui.activity.UpdateLoginPwdAct;
import com.albeza.albeza_v2.ui.activity.UpdateMoneyPwdAct;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -2147483648 is Integer.MIN_VALUE, and every route in this group passes it unchanged along
    // with priority -1, so editing one entry's values sets that route apart from all the others.
    atlas.put("/setting/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/setting/aboutactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/setting/feedbackactivity", "setting", null, -1, -2147483648));
    // The three SecSettingStep routes are independent entries and nothing in this map orders them,
    // so each one can be opened directly by its own path.
    atlas.put("/setting/SecSettingStep1Act", RouteMeta.build(RouteType.ACTIVITY, SecSettingStep1Act.class, "/setting/secsettingstep1act", "setting", null, -1, -2147483648));
    atlas.put("/setting/SecSettingStep2Act", RouteMeta.build(RouteType.ACTIVITY, SecSettingStep2Act.class, "/setting/secsettingstep2act", "setting", null, -1, -2147483648));
    atlas.put("/setting/SecSettingStep3Act", RouteMeta.build(RouteType.ACTIVITY, SecSettingStep3Act.class, "/setting/secsettingstep3act", "setting", null, -1, -2147483648));
    atlas.put("/setting/SetSafePhoneAct", RouteMeta.build(RouteType.ACTIVITY, SetSafePhoneAct.class, "/setting/setsafephoneact", "setting", null, -1, -2147483648));
    atlas.put("/setting/UpdateLoginPwdAct", RouteMeta.build(RouteType.ACTIVITY, UpdateLoginPwdAct.class, "/setting/updateloginpwdact", "setting", null, -1, -2147483648));
    atlas.put("/setting/UpdateMoneyPwdAct", RouteMeta.build(RouteType.ACTIVITY, UpdateMoneyPwdAct.class, "/setting/updatemoneypwdact", "setting", null, -1, -2147483648));
  }
}
