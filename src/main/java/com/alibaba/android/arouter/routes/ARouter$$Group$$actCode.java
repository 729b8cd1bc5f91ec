/*
 * Registers the six actCode routes in the map given to loadInto: three activities and three
 * fragment-typed classes, one of them the ActCodeScreenDialog view class. Each entry pairs its
 * mixed-case key with a lowercase copy of the path, the group name, a null parameter-type map,
 * priority -1 and Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.ActCodeDetailsActivity;
import com.albeza.albeza_v2.ui.activity.ActCodeLowerActivity;
import com.albeza.albeza_v2.ui.activity.ActCodeScreenActivity;
import com.albeza.albeza_v2.ui.fragment.ActCodeAllFragment;
import com.albeza.albeza_v2.ui.fragment.ActCodeUnusedFragment;
import com.albeza.albeza_v2.ui.view.ActCodeScreenDialog;

import java.util.Map;

public class ARouter$$Group$$actCode implements IRouteGroup {
    @Override
    public void loadInto(Map<String,RouteMeta> atlas){
        atlas.put("/actCode/ActCodeAllFragment", RouteMeta.build(RouteType.FRAGMENT,ActCodeAllFragment.class,"/actcode/actcodeallfragment","actcode",null,-1,Integer.MIN_VALUE));
        atlas.put("/actCode/ActCodeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY,ActCodeDetailsActivity.class,"/actcode/actcodedetailsactivity","actcode",null,-1,Integer.MIN_VALUE));
        atlas.put("/actCode/ActCodeLowerActivity", RouteMeta.build(RouteType.ACTIVITY,ActCodeLowerActivity.class,"/actcode/actcodeloweractivity","actcode",null,-1,Integer.MIN_VALUE));
        atlas.put("/actCode/ActCodeScreenActivity", RouteMeta.build(RouteType.ACTIVITY,ActCodeScreenActivity.class,"/actcode/actcodescreenactivity","actcode",null,-1,Integer.MIN_VALUE));
        // Because this is registered as FRAGMENT, ARouter creates the class by reflection through
        // its no-argument constructor and returns that instance instead of starting a screen.
        // Removing that constructor breaks navigation to this path.
        atlas.put("/actCode/ActCodeScreenDialog", RouteMeta.build(RouteType.FRAGMENT,ActCodeScreenDialog.class,"/actcode/actcodescreendialog","actcode",null,-1,Integer.MIN_VALUE));
        atlas.put("/actCode/ActCodeUnusedFragment", RouteMeta.build(RouteType.FRAGMENT,ActCodeUnusedFragment.class,"/actcode/actcodeunusedfragment","actcode",null,-1,Integer.MIN_VALUE));
    }
}
