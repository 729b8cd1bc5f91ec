/*
 * Adds one activity route, '/data/TransOrderDataDetailAct', to the caller's route map under group
 * "data"; the stored path is '/data/transorderdatadetailact', and a null map throws
 * NullPointerException at the put.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.TransOrderDataDetailAct;

import java.util.Map;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/data/TransOrderDataDetailAct", RouteMeta.build(RouteType.ACTIVITY, TransOrderDataDetailAct.class, "/data/transorderdatadetailact", "data", null, -1, Integer.MIN_VALUE));
  }
}
