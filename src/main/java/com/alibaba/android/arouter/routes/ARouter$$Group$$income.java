/*
 * Adds one activity route to the caller's route map: the key '/income/AccountDetail' resolves to
 * AccountDetailAct, and the RouteMeta keeps the lowercased path '/income/accountdetail'.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AccountDetailAct;

import java.util.Map;

public class ARouter$$Group$$income implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/income/AccountDetail", RouteMeta.build(RouteType.ACTIVITY, AccountDetailAct.class, "/income/accountdetail", "income", null, -1, Integer.MIN_VALUE));
  }
}
