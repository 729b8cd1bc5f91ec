/*
 * Adds one fragment route to the map for the actSubsidy group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.fragment.ActSubsidyFrgament;

import java.util.Map;

public class ARouter$$Group$$actSubsidy implements IRouteGroup {
    @Override
    public void loadInto(Map<String,RouteMeta> atlas){
        // The ProfitAccount suffix also appears in the accDetail group. The different group prefix
        // keeps the two keys distinct when both groups load into one map.
        atlas.put("/actSubsidy/ProfitAccount", RouteMeta.build(RouteType.FRAGMENT,ActSubsidyFrgament.class,"/actsubsidy/profitaccount","actsubsidy",null,-1,Integer.MIN_VALUE));
    }
}
