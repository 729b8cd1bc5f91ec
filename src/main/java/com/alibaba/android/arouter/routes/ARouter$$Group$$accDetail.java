/*
 * Fills the route map passed to loadInto with two entries of the accDetail group: one fragment and
 * one activity, each built with RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AccDetailFilterAct;
import com.albeza.albeza_v2.ui.fragment.ProfitAccFragment;

import java.util.Map;

public class ARouter$$Group$$accDetail implements IRouteGroup {
    @Override
    public void loadInto(Map<String,RouteMeta> atlas){
        // The key keeps the capital D, but the stored path and group are lowercase, so an exact
        // map lookup needs the mixed-case key form.
        atlas.put("/accDetail/ProfitAccount", RouteMeta.build(RouteType.FRAGMENT,ProfitAccFragment.class,"/accdetail/profitaccount","accdetail",null,-1,Integer.MIN_VALUE));
        atlas.put("/accDetail/filter", RouteMeta.build(RouteType.ACTIVITY,AccDetailFilterAct.class,"/accdetail/filter","accdetail",null,-1,Integer.MIN_VALUE));
    }
}
