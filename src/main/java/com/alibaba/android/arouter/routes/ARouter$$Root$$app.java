/*
 * Maps each route group name to the class that fills that group's routes. This lets the router
 * find a group by the first segment of a requested path and load its entries into the path map
 * only when that group is first needed. Thirty groups are listed, and each value is a class, not
 * an instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("CompleteDataAct", ARouter$$Group$$CompleteDataAct.class);
    routes.put("FlowRecordAct", ARouter$$Group$$FlowRecordAct.class);
    routes.put("InsertMerchantAct", ARouter$$Group$$InsertMerchantAct.class);
    routes.put("InsertMerchantDetailAct", ARouter$$Group$$InsertMerchantDetailAct.class);
    routes.put("MerInfoListAct", ARouter$$Group$$MerInfoListAct.class);
    routes.put("PapersInfoAct", ARouter$$Group$$PapersInfoAct.class);
    routes.put("TransCollect", ARouter$$Group$$TransCollect.class);
    routes.put("accDetail", ARouter$$Group$$accDetail.class);
    routes.put("actCode", ARouter$$Group$$actCode.class);
    routes.put("actSubsidy", ARouter$$Group$$actSubsidy.class);
    routes.put("agent", ARouter$$Group$$agent.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("bank", ARouter$$Group$$bank.class);
    routes.put("config", ARouter$$Group$$config.class);
    routes.put("dallot", ARouter$$Group$$dallot.class);
    routes.put("data", ARouter$$Group$$data.class);
    routes.put("devicesManage", ARouter$$Group$$devicesManage.class);
    routes.put("exapend", ARouter$$Group$$exapend.class);
    routes.put("home", ARouter$$Group$$home.class);
    // Keys are case-sensitive and matched whole, so "home" and "homePage" are distinct groups;
    // putting an existing key again would replace its class.
    routes.put("homePage", ARouter$$Group$$homePage.class);
    routes.put("image", ARouter$$Group$$image.class);
    routes.put("income", ARouter$$Group$$income.class);
    // "menchant" and "merchant" are separate keys with separate group classes, so a path under one
    // never resolves through the other.
    routes.put("menchant", ARouter$$Group$$menchant.class);
    routes.put("merchant", ARouter$$Group$$merchant.class);
    routes.put("merchantInfo", ARouter$$Group$$merchantInfo.class);
    routes.put("merchantmanager", ARouter$$Group$$merchantmanager.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("myaccount", ARouter$$Group$$myaccount.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    // This key must equal the first segment of paths such as "/transQuery/TransCollect2", capital
    // Q included, for that group's routes to be found.
    routes.put("transQuery", ARouter$$Group$$transQuery.class);
  }
}
