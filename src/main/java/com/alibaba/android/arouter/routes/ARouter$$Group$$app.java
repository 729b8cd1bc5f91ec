/*
 * Registers twelve app-group routes, all of type ACTIVITY, in the given map. Each key is /app/
 * followed by the class's simple name. The RouteMeta stores the same path in lowercase, with group
 * app, a null parameter-type map, priority -1 and Integer.MIN_VALUE. Several entries form
 * families, such as Person and ThreeData, but each is a separate lookup with no link to the others
 * in this map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AppInfoAct;
import com.albeza.albeza_v2.ui.activity.PersonAddActivity;
import com.albeza.albeza_v2.ui.activity.PersonEditActivity;
import com.albeza.albeza_v2.ui.activity.PersonListActivity;
import com.albeza.albeza_v2.ui.activity.PersonManageActivity;
import com.albeza.albeza_v2.ui.activity.ShareActionActivity;
import com.albeza.albeza_v2.ui.activity.SuperPushActivity;
import com.albeza.albeza_v2.ui.activity.ThreeDataAct;
import com.albeza.albeza_v2.ui.activity.ThreeDataCollectAct;
import com.albeza.albeza_v2.ui.activity.ThreeDataDetailAct;
import com.albeza.albeza_v2.ui.activity.ThreeDatasAgentCensusAct;
import com.albeza.albeza_v2.ui.activity.ThreeDatasDetailAct;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String,RouteMeta> atlas){
        atlas.put("/app/AppInfoAct", RouteMeta.build(RouteType.ACTIVITY,AppInfoAct.class,"/app/appinfoact","app",null,-1,Integer.MIN_VALUE));
        // The four Person routes (add, edit, list, manage) each map to their own activity class.
        atlas.put("/app/PersonAddActivity", RouteMeta.build(RouteType.ACTIVITY,PersonAddActivity.class,"/app/personaddactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/PersonEditActivity", RouteMeta.build(RouteType.ACTIVITY,PersonEditActivity.class,"/app/personeditactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/PersonListActivity", RouteMeta.build(RouteType.ACTIVITY,PersonListActivity.class,"/app/personlistactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/PersonManageActivity", RouteMeta.build(RouteType.ACTIVITY,PersonManageActivity.class,"/app/personmanageactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/ShareActionActivity", RouteMeta.build(RouteType.ACTIVITY,ShareActionActivity.class,"/app/shareactionactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/SuperPushActivity", RouteMeta.build(RouteType.ACTIVITY,SuperPushActivity.class,"/app/superpushactivity","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/ThreeDataAct", RouteMeta.build(RouteType.ACTIVITY,ThreeDataAct.class,"/app/threedataact","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/ThreeDataCollectAct", RouteMeta.build(RouteType.ACTIVITY,ThreeDataCollectAct.class,"/app/threedatacollectact","app",null,-1,Integer.MIN_VALUE));
        // ThreeDataDetailAct and ThreeDatasDetailAct differ only by the s, and so do their keys. A
        // path mistyped by that one letter opens the other screen instead of failing to resolve.
        atlas.put("/app/ThreeDataDetailAct", RouteMeta.build(RouteType.ACTIVITY,ThreeDataDetailAct.class,"/app/threedatadetailact","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/ThreeDatasAgentCensusAct", RouteMeta.build(RouteType.ACTIVITY,ThreeDatasAgentCensusAct.class,"/app/threedatasagentcensusact","app",null,-1,Integer.MIN_VALUE));
        atlas.put("/app/ThreeDatasDetailAct", RouteMeta.build(RouteType.ACTIVITY,ThreeDatasDetailAct.class,"/app/threedatasdetailact","app",null,-1,Integer.MIN_VALUE));
    }
}
