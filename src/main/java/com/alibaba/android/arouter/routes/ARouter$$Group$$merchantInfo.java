package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.MerInfoListAct;
import com.albeza.albeza_v2.ui.activity.MerchantEntryInfoActivity;

import java.util.Map;

/**
 * Registers the "merchantInfo" group. Keys keep the capital I, while the stored path and group
 * name are lowercased to "merchantinfo".
 */
public class ARouter$$Group$$merchantInfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchantInfo/MerInfoListAct", RouteMeta.build(RouteType.ACTIVITY, MerInfoListAct.class, "/merchantinfo/merinfolistact", "merchantinfo", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchantInfo/MerchantEntryInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantEntryInfoActivity.class, "/merchantinfo/merchantentryinfoactivity", "merchantinfo", null, -1, Integer.MIN_VALUE));
  }
}
