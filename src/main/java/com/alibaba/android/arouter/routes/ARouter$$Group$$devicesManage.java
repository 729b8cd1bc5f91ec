/*
 * Registers eight routes for the devicesManage group in the caller's route map: four fragments
 * followed by four activities. The key prefix '/devicesManage/' keeps a capital M, but the group
 * string and stored paths are fully lowercase ("devicesmanage"). A case-sensitive comparison of a
 * key against its RouteMeta's own path or group therefore does not match.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.DeviceDetailsAct;
import com.albeza.albeza_v2.ui.activity.DevicesManageFilterAct;
import com.albeza.albeza_v2.ui.activity.FlowRecordAct;
import com.albeza.albeza_v2.ui.activity.SelectedDevicesAct;
import com.albeza.albeza_v2.ui.fragment.DevAllFragment;
import com.albeza.albeza_v2.ui.fragment.DevKxfFragment;
import com.albeza.albeza_v2.ui.fragment.DevRecFragment;
import com.albeza.albeza_v2.ui.fragment.DevSendFragment;

import java.util.Map;

/**
 * Holds no state. Each call of loadInto puts the same eight entries again, replacing equal keys
 * instead of adding duplicates.
 */
public class ARouter$$Group$$devicesManage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The FRAGMENT type makes the RouteMeta record DevAllFragment as a fragment destination, as it
    // does for the three entries after it.
    atlas.put("/devicesManage/DevAllFragment", RouteMeta.build(RouteType.FRAGMENT, DevAllFragment.class, "/devicesmanage/devallfragment", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/DevKxfFragment", RouteMeta.build(RouteType.FRAGMENT, DevKxfFragment.class, "/devicesmanage/devkxffragment", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/DevRecFragment", RouteMeta.build(RouteType.FRAGMENT, DevRecFragment.class, "/devicesmanage/devrecfragment", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/DevSendFragment", RouteMeta.build(RouteType.FRAGMENT, DevSendFragment.class, "/devicesmanage/devsendfragment", "devicesmanage", null, -1, Integer.MIN_VALUE));
    // From here on the entries are ACTIVITY routes, and each key differs from its stored path only
    // in letter case, for example '/devicesManage/FlowRecordAct' versus
    // '/devicesmanage/flowrecordact'.
    atlas.put("/devicesManage/DeviceDetailsAct", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailsAct.class, "/devicesmanage/devicedetailsact", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/DevicesManageFilterAct", RouteMeta.build(RouteType.ACTIVITY, DevicesManageFilterAct.class, "/devicesmanage/devicesmanagefilteract", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/FlowRecordAct", RouteMeta.build(RouteType.ACTIVITY, FlowRecordAct.class, "/devicesmanage/flowrecordact", "devicesmanage", null, -1, Integer.MIN_VALUE));
    atlas.put("/devicesManage/SelectedDevicesAct", RouteMeta.build(RouteType.ACTIVITY, SelectedDevicesAct.class, "/devicesmanage/selecteddevicesact", "devicesmanage", null, -1, Integer.MIN_VALUE));
  }
}
