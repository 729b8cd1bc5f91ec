/*
 * Puts one activity route into the supplied map: the key '/merchantmanager/MerchantManagerAct'
 * resolves to MerchantManagerAct, and the RouteMeta stores group "merchantmanager" with the
 * lowercase path '/merchantmanager/merchantmanageract'.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.MerchantManagerAct;

import java.util.Map;

public class ARouter$$Group$$merchantmanager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchantmanager/MerchantManagerAct", RouteMeta.build(RouteType.ACTIVITY, MerchantManagerAct.class, "/merchantmanager/merchantmanageract", "merchantmanager", null, -1, Integer.MIN_VALUE));
  }
}
