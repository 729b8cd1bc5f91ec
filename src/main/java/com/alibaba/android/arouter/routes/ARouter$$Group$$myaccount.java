/*
 * Registers the single "myaccount" route, sending "/myaccount/AccountRecordAct" to the
 * AccountRecordAct activity with the same null parameter map, priority and extra values as the
 * other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AccountRecordAct;

import java.util.Map;

public class ARouter$$Group$$myaccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/myaccount/AccountRecordAct", RouteMeta.build(RouteType.ACTIVITY, AccountRecordAct.class, "/myaccount/accountrecordact", "myaccount", null, -1, -2147483648));
  }
}
