/*
 * Registers the image group's two activity routes in the route map handed to loadInto; the map is
 * only added to, never cleared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.CheckImageActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity2;

import java.util.Map;

public class ARouter$$Group$$image implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/image/CheckImageActivity", RouteMeta.build(RouteType.ACTIVITY, CheckImageActivity.class, "/image/checkimageactivity", "image", null, -1, Integer.MIN_VALUE));
    // The key ends in the digit 2 and points to CommonSelectViewActivity2, a different class from
    // the CommonSelectViewActivity registered in the home group.
    atlas.put("/image/CommonSelectViewActivity2", RouteMeta.build(RouteType.ACTIVITY, CommonSelectViewActivity2.class, "/image/commonselectviewactivity2", "image", null, -1, Integer.MIN_VALUE));
  }
}
