/*
 * Adds one activity route, ShowBillAct under the key '/exapend/ShowBillAct', to the route map
 * given to loadInto; the group name "exapend" is used exactly as spelled.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.ShowBillAct;

import java.util.Map;

public class ARouter$$Group$$exapend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/exapend/ShowBillAct", RouteMeta.build(RouteType.ACTIVITY, ShowBillAct.class, "/exapend/showbillact", "exapend", null, -1, Integer.MIN_VALUE));
  }
}
