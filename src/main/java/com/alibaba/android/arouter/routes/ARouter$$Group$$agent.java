/*
 * Registers the sixteen agent-group routes, all of type ACTIVITY, in the map handed to loadInto,
 * so that an /agent/... path can be resolved to its activity class. Each put pairs the path key
 * with a RouteMeta that carries the type, the target class, the lowercase path, the group name
 * agent, a null parameter-type map, priority -1 and Integer.MIN_VALUE. The entries don't depend on
 * each other. Their order would matter only if two shared a key, because Map.put keeps the later
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.AddAgentStep1Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep2Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep3Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep4Act;
import com.albeza.albeza_v2.ui.activity.AgentDetailInfoAct;
import com.albeza.albeza_v2.ui.activity.AgentListActivity;
import com.albeza.albeza_v2.ui.activity.AgentManagerAct;
import com.albeza.albeza_v2.ui.activity.AgentSubTeamsAct;
import com.albeza.albeza_v2.ui.activity.AgentTeamsAct;
import com.albeza.albeza_v2.ui.activity.HappyReturnSettingAct;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.MerchantAreaActivity;
import com.albeza.albeza_v2.ui.activity.NewTemplateActivity;
import com.albeza.albeza_v2.ui.activity.NewTemplateActivity2;
import com.albeza.albeza_v2.ui.activity.ProfitSetActivity;
import com.albeza.albeza_v2.ui.activity.UpdateProfitRecordAct;

import java.util.Map;

public class ARouter$$Group$$agent implements IRouteGroup {
    @Override
    public void loadInto(Map<String,RouteMeta> atlas){
        // The four AddAgentStep routes are separate keys, and the map records no order or link
        // between them.
        atlas.put("/agent/AddAgentStep1Act", RouteMeta.build(RouteType.ACTIVITY,AddAgentStep1Act.class,"/agent/addagentstep1act","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AddAgentStep2Act", RouteMeta.build(RouteType.ACTIVITY,AddAgentStep2Act.class,"/agent/addagentstep2act","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AddAgentStep3Act", RouteMeta.build(RouteType.ACTIVITY,AddAgentStep3Act.class,"/agent/addagentstep3act","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AddAgentStep4Act", RouteMeta.build(RouteType.ACTIVITY,AddAgentStep4Act.class,"/agent/addagentstep4act","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AgentDetailInfoAct", RouteMeta.build(RouteType.ACTIVITY,AgentDetailInfoAct.class,"/agent/agentdetailinfoact","agent",null,-1,Integer.MIN_VALUE));
        // The key must match, character for character and case included, the path string a caller
        // navigates with. Renaming it here alone leaves that caller's path unresolved.
        atlas.put("/agent/AgentListActivity", RouteMeta.build(RouteType.ACTIVITY,AgentListActivity.class,"/agent/agentlistactivity","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AgentManagerAct", RouteMeta.build(RouteType.ACTIVITY,AgentManagerAct.class,"/agent/agentmanageract","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AgentSubTeamsAct", RouteMeta.build(RouteType.ACTIVITY,AgentSubTeamsAct.class,"/agent/agentsubteamsact","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/AgentTeamsAct", RouteMeta.build(RouteType.ACTIVITY,AgentTeamsAct.class,"/agent/agentteamsact","agent",null,-1,Integer.MIN_VALUE));
        // The null fourth argument means no parameter types are declared for this route.
        atlas.put("/agent/HappyReturnSettingAct", RouteMeta.build(RouteType.ACTIVITY,HappyReturnSettingAct.class,"/agent/happyreturnsettingact","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/ListAgentInfoAct", RouteMeta.build(RouteType.ACTIVITY,ListAgentInfoAct.class,"/agent/listagentinfoact","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/MerchantAreaActivity", RouteMeta.build(RouteType.ACTIVITY,MerchantAreaActivity.class,"/agent/merchantareaactivity","agent",null,-1,Integer.MIN_VALUE));
        // NewTemplateActivity and NewTemplateActivity2 are distinct keys that point at distinct
        // classes. The trailing 2 appears in both the key and the lowercase path, so dropping it
        // from a caller's path opens the first screen instead.
        atlas.put("/agent/NewTemplateActivity", RouteMeta.build(RouteType.ACTIVITY,NewTemplateActivity.class,"/agent/newtemplateactivity","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/NewTemplateActivity2", RouteMeta.build(RouteType.ACTIVITY,NewTemplateActivity2.class,"/agent/newtemplateactivity2","agent",null,-1,Integer.MIN_VALUE));
        atlas.put("/agent/ProfitSetActivity", RouteMeta.build(RouteType.ACTIVITY,ProfitSetActivity.class,"/agent/profitsetactivity","agent",null,-1,Integer.MIN_VALUE));
        // The last entry follows the same pattern: the key mirrors the class's simple name, and
        // the stored path is that key in lowercase, so /agent/UpdateProfitRecordAct is stored as
        // /agent/updateprofitrecordact.
        atlas.put("/agent/UpdateProfitRecordAct", RouteMeta.build(RouteType.ACTIVITY,UpdateProfitRecordAct.class,"/agent/updateprofitrecordact","agent",null,-1,Integer.MIN_VALUE));
    }
}
