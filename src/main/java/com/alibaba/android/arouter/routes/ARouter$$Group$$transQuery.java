/*
 * Registers two fragment routes rather than activities, so navigating to these paths yields a
 * fragment instead of starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.fragment.TransCollect2Fragment;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;

import java.util.Map;

public class ARouter$$Group$$transQuery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys and the root table use "transQuery", while the path and group stored in each
    // RouteMeta are lowercased to "transquery".
    atlas.put("/transQuery/TransCollect2", RouteMeta.build(RouteType.FRAGMENT, TransCollect2Fragment.class, "/transquery/transcollect2", "transquery", null, -1, -2147483648));
    atlas.put("/transQuery/TransDetail", RouteMeta.build(RouteType.FRAGMENT, TransDetailFragment.class, "/transquery/transdetail", "transquery", null, -1, -2147483648));
  }
}
