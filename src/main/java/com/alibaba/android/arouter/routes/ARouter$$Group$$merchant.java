/*
 * Registers the merchant group's six activity routes in the route map passed to loadInto. The
 * method only adds to the map, and each entry uses group "merchant", a null parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE. A second call overwrites each of the six keys with a
 * newly built RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.EditNaturalPhotosActivity;
import com.albeza.albeza_v2.ui.activity.ListMerchantInfoAct;
import com.albeza.albeza_v2.ui.activity.MerchantSummaryAct;
import com.albeza.albeza_v2.ui.activity.MerchantTodaySummaryAct;
import com.albeza.albeza_v2.ui.activity.ProductSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.SuperMerchantQueryAct;

import java.util.Map;

public class ARouter$$Group$$merchant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case and the stored path is lowercase:
    // '/merchant/EditNaturalPhotosActivity' becomes '/merchant/editnaturalphotosactivity' in the
    // RouteMeta.
    atlas.put("/merchant/EditNaturalPhotosActivity", RouteMeta.build(RouteType.ACTIVITY, EditNaturalPhotosActivity.class, "/merchant/editnaturalphotosactivity", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/ListMerchantInfoAct", RouteMeta.build(RouteType.ACTIVITY, ListMerchantInfoAct.class, "/merchant/listmerchantinfoact", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/MerchantSummaryAct", RouteMeta.build(RouteType.ACTIVITY, MerchantSummaryAct.class, "/merchant/merchantsummaryact", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/MerchantTodaySummaryAct", RouteMeta.build(RouteType.ACTIVITY, MerchantTodaySummaryAct.class, "/merchant/merchanttodaysummaryact", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/ProductSelectViewActivity", RouteMeta.build(RouteType.ACTIVITY, ProductSelectViewActivity.class, "/merchant/productselectviewactivity", "merchant", null, -1, Integer.MIN_VALUE));
    // The key '/merchant/SuperMerchantQuery' omits the Act suffix of SuperMerchantQueryAct, so
    // callers must use the key exactly as written here.
    atlas.put("/merchant/SuperMerchantQuery", RouteMeta.build(RouteType.ACTIVITY, SuperMerchantQueryAct.class, "/merchant/supermerchantquery", "merchant", null, -1, Integer.MIN_VALUE));
  }
}
