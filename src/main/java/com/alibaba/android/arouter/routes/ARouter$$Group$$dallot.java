/*
 * Adds the dallot group's six activity routes to the route map passed to loadInto. Every entry
 * uses group "dallot", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. Only
 * the key, the class and the lowercased path differ from one entry to the next.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albeza.albeza_v2.ui.activity.DallotActivity;
import com.albeza.albeza_v2.ui.activity.DallotListActivity;
import com.albeza.albeza_v2.ui.activity.DallotSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.DollotReplyActivity;
import com.albeza.albeza_v2.ui.activity.ReplyRecordActivity;

import java.util.Map;

public class ARouter$$Group$$dallot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key '/dallot/DallotActivity' is stored with path '/dallot/dallotactivity': the RouteMeta
    // keeps the lowercase form, and the map keeps the original case.
    atlas.put("/dallot/DallotActivity", RouteMeta.build(RouteType.ACTIVITY, DallotActivity.class, "/dallot/dallotactivity", "dallot", null, -1, Integer.MIN_VALUE));
    atlas.put("/dallot/DallotListActivity", RouteMeta.build(RouteType.ACTIVITY, DallotListActivity.class, "/dallot/dallotlistactivity", "dallot", null, -1, Integer.MIN_VALUE));
    atlas.put("/dallot/DallotSelectViewActivity", RouteMeta.build(RouteType.ACTIVITY, DallotSelectViewActivity.class, "/dallot/dallotselectviewactivity", "dallot", null, -1, Integer.MIN_VALUE));
    // The key and class use the spelling Dollot while the group stays dallot. Lookups must match
    // that spelling exactly, since '/dallot/DallotDetailActivity' is not registered.
    atlas.put("/dallot/DollotDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DollotDetailActivity.class, "/dallot/dollotdetailactivity", "dallot", null, -1, Integer.MIN_VALUE));
    atlas.put("/dallot/DollotReplyActivity", RouteMeta.build(RouteType.ACTIVITY, DollotReplyActivity.class, "/dallot/dollotreplyactivity", "dallot", null, -1, Integer.MIN_VALUE));
    atlas.put("/dallot/ReplyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyRecordActivity.class, "/dallot/replyrecordactivity", "dallot", null, -1, Integer.MIN_VALUE));
  }
}
