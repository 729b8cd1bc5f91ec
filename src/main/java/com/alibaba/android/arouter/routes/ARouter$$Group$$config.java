/*
 * Fills a caller-supplied route map with the config group's eleven destinations, keyed by path:
 * ten activities and one fragment. loadInto only calls put and never clears the map, so entries
 * already there under other keys survive, and a key that is already present is replaced. Each key
 * appears once in the method, so the order of these puts does not change the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.ui.activity.ApplyforDetailedInfoActivity;
import com.albeza.albeza_v2.ui.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.ui.activity.CustomAdaptActivity;
import com.albeza.albeza_v2.ui.activity.GuidePageActivity;
import com.albeza.albeza_v2.ui.activity.HandleApplyForActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2.ui.activity.TestUpdateIPAct;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.albeza_v2.ui.fragment.ApplyforDevicesFragment;

import java.util.Map;

public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lookup key keeps its capitals, but the RouteMeta stores the lowercased path, so
    // '/config/ApplyforDetailedInfoActivity' and '/config/applyfordetailedinfoactivity' are
    // different map keys.
    atlas.put("/config/ApplyforDetailedInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyforDetailedInfoActivity.class, "/config/applyfordetailedinfoactivity", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/ApplyforDevicesActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyforDevicesActivity.class, "/config/applyfordevicesactivity", "config", null, -1, Integer.MIN_VALUE));
    // This entry is registered as FRAGMENT rather than ACTIVITY, so its RouteMeta carries that
    // type for any code that reads it from the map.
    atlas.put("/config/ApplyforDevicesFragment", RouteMeta.build(RouteType.FRAGMENT, ApplyforDevicesFragment.class, "/config/applyfordevicesfragment", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/config/guidepageactivity", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/HandleApplyForActivity", RouteMeta.build(RouteType.ACTIVITY, HandleApplyForActivity.class, "/config/handleapplyforactivity", "config", null, -1, Integer.MIN_VALUE));
    // The key ends in PopupNoticeInfoDialog, not the class name PopupNoticeInfoDialogAct, so
    // callers must use this exact string.
    atlas.put("/config/path/PopupNoticeInfoDialog", RouteMeta.build(RouteType.ACTIVITY, PopupNoticeInfoDialogAct.class, "/config/path/popupnoticeinfodialog", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/path/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/config/path/webviewactivity", "config", null, -1, Integer.MIN_VALUE));
    // The path is already lowercase, so here the key and the stored path are identical.
    atlas.put("/config/path/activity_custom_adapt", RouteMeta.build(RouteType.ACTIVITY, CustomAdaptActivity.class, "/config/path/activity_custom_adapt", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/path/login", RouteMeta.build(RouteType.ACTIVITY, LoginAct.class, "/config/path/login", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/path/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/config/path/main", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/path/updateip", RouteMeta.build(RouteType.ACTIVITY, TestUpdateIPAct.class, "/config/path/updateip", "config", null, -1, Integer.MIN_VALUE));
  }
}
