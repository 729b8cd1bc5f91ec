/*
 * Fills the route map passed to loadInto with the home group's twelve routes, four fragments and
 * eight activities, stored with lowercase paths and group "home". Keys directly under '/home/' and
 * under '/home/path/' belong to the same group, since every entry passes "home" as the group
 * argument. Putting a key that is already present replaces the earlier RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.ActCodeManageActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.DevicesManageAct;
import com.albeza.albeza_v2.ui.activity.EditReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.ui.activity.InformationAct;
import com.albeza.albeza_v2.ui.activity.MerchantEntryFilterActivity;
import com.albeza.albeza_v2.ui.activity.NewsCenterActivity;
import com.albeza.albeza_v2.ui.activity.ReceivingmerchantEntryAct;
import com.albeza.albeza_v2.ui.fragment.AppFragment;
import com.albeza.albeza_v2.ui.fragment.DataFragment;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2.ui.fragment.MyFragment;

import java.util.Map;

/**
 * Stateless: the only effect of loadInto is the twelve puts into the supplied map.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells APPFragment in capitals but the class is AppFragment; the stored path becomes
    // '/home/appfragment'.
    atlas.put("/home/APPFragment", RouteMeta.build(RouteType.FRAGMENT, AppFragment.class, "/home/appfragment", "home", null, -1, Integer.MIN_VALUE));
    // The key name and the class differ: '/home/ActivationCodeActivity' resolves to
    // ActCodeManageActivity, so renaming the class leaves the key unchanged.
    atlas.put("/home/ActivationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ActCodeManageActivity.class, "/home/activationcodeactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/DataFragment", RouteMeta.build(RouteType.FRAGMENT, DataFragment.class, "/home/datafragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/DevicesManageAct", RouteMeta.build(RouteType.ACTIVITY, DevicesManageAct.class, "/home/devicesmanageact", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/InformationAct", RouteMeta.build(RouteType.ACTIVITY, InformationAct.class, "/home/informationact", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/MyFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/home/myfragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/NewsCenterActivity", RouteMeta.build(RouteType.ACTIVITY, NewsCenterActivity.class, "/home/newscenteractivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/path/CommonSelectViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonSelectViewActivity.class, "/home/path/commonselectviewactivity", "home", null, -1, Integer.MIN_VALUE));
    // Three of the four '/home/path/' keys drop the class's Activity or Act suffix. For example,
    // '/home/path/MerchantEntryFilter' maps to MerchantEntryFilterActivity, while
    // CommonSelectViewActivity keeps its full name.
    atlas.put("/home/path/EditReceivingmerchantEntry", RouteMeta.build(RouteType.ACTIVITY, EditReceivingmerchantEntryActivity.class, "/home/path/editreceivingmerchantentry", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/path/MerchantEntryFilter", RouteMeta.build(RouteType.ACTIVITY, MerchantEntryFilterActivity.class, "/home/path/merchantentryfilter", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/path/ReceivingmerchantEntry", RouteMeta.build(RouteType.ACTIVITY, ReceivingmerchantEntryAct.class, "/home/path/receivingmerchantentry", "home", null, -1, Integer.MIN_VALUE));
  }
}
