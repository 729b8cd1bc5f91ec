/*
 * Puts one activity route, MenchantdetailedAct, into the supplied map under the group "menchant".
 * That group is separate from the "merchant" group registered in another file, so keys must use
 * this spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.MenchantdetailedAct;

import java.util.Map;

public class ARouter$$Group$$menchant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/menchant/MenchantdetailedAct", RouteMeta.build(RouteType.ACTIVITY, MenchantdetailedAct.class, "/menchant/menchantdetailedact", "menchant", null, -1, Integer.MIN_VALUE));
  }
}
