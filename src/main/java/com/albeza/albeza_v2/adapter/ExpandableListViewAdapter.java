/*
 * Flattens teams and their sub-teams into one RecyclerView list. buildRows rebuilds two parallel
 * lists from the team list and the set of expanded team indices. A tap on a team toggles its index
 * and rebuilds. A tap on a sub-team routes to the merchant list with that team and sub-team, and
 * with today's date when showToday is set.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The merchant summary by team: one row per team with its merchant count; tapping a team opens or
 * closes its sub-teams below it. Tapping a sub-team opens the merchant list filtered to it (and,
 * in today's mode, to merchants that joined today).
 */
public class ExpandableListViewAdapter extends RecyclerView.Adapter<ExpandableListViewAdapter.Holder> {

    /**
     * View types: team header rows and sub-team rows, each with its own layout.
     */
    private static final int TYPE_TEAM = 0;
    private static final int TYPE_ENTRY = 1;

    private final Context context;
    /**
     * Never null: setTeamList swaps a null list for an empty one.
     */
    private List<MerchantSummary.DataBean.TeamListBean> teams = new ArrayList<>();
    /**
     * Holds team indices, not teams, so it must be cleared whenever the team list changes.
     */
    private final Set<Integer> expanded = new HashSet<>();
    /** Rows shown: a team (Integer index) or one of its sub-teams (TeamEntryBean). */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Parallel to rows: for each row, the index of the team it belongs to. With team 0 expanded
     * with two sub-teams and team 1 collapsed, rows is [0, e1, e2, 1] and rowTeam is [0, 0, 0, 1].
     */
    private final List<Integer> rowTeam = new ArrayList<>();
    private boolean showToday;

    public ExpandableListViewAdapter(Context context) {
        this.context = context;
    }

    public void setTeamList(List<MerchantSummary.DataBean.TeamListBean> teamList) {
        teams = teamList == null ? new ArrayList<MerchantSummary.DataBean.TeamListBean>() : teamList;
        // Expanded indices refer to the old list, so they are dropped before rebuilding. Every
        // team starts collapsed.
        expanded.clear();
        buildRows();
    }

    public void setShowToday(boolean showToday) {
        // No refresh is needed: the flag is read only when a sub-team is tapped.
        this.showToday = showToday;
    }

    /**
     * Rebuilds both lists from scratch in team order. A team's sub-teams follow it only if it is
     * expanded and has a non-null entry list.
     */
    private void buildRows() {
        rows.clear();
        rowTeam.clear();
        for (int i = 0; i < teams.size(); i++) {
            rows.add(i);
            rowTeam.add(i);
            List<MerchantSummary.DataBean.TeamListBean.TeamEntryBean> entries = teams.get(i).getTeamEntryList();
            if (expanded.contains(i) && entries != null) {
                for (MerchantSummary.DataBean.TeamListBean.TeamEntryBean entry : entries) {
                    rows.add(entry);
                    rowTeam.add(i);
                }
            }
        }
        // A full refresh is used because a toggle can insert or remove many rows at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Team rows are stored as Integer indices, so the Java type of the row tells the two kinds
        // apart.
        return rows.get(position) instanceof Integer ? TYPE_TEAM : TYPE_ENTRY;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TEAM ? R.layout.item_summary_team : R.layout.item_summary_team_entry;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Sub-team rows need their parent team for the navigation bundle, which is why rowTeam is
        // looked up for both row kinds.
        final int teamIndex = rowTeam.get(position);
        final MerchantSummary.DataBean.TeamListBean team = teams.get(teamIndex);
        Object row = rows.get(position);
        if (row instanceof Integer) {
            holder.name.setText(team.getTeamName());
            holder.count.setText(count(team.getMerchantCount()));
            List<?> entries = team.getTeamEntryList();
            // The arrow is hidden but keeps its space when a team has no sub-teams.
            holder.arrow.setVisibility(entries == null || entries.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // The arrow shows one mark while the team is expanded and another while it is
            // collapsed.
            holder.arrow.setText(expanded.contains(teamIndex) ? "\u2227" : "\u2228");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set.remove returns false when the index was absent. That case adds it
                    // instead, so one tap flips the state.
                    if (!expanded.remove(teamIndex)) {
                        expanded.add(teamIndex);
                    }
                    buildRows();
                }
            });
        } else {
            final MerchantSummary.DataBean.TeamListBean.TeamEntryBean entry =
                    (MerchantSummary.DataBean.TeamListBean.TeamEntryBean) row;
            holder.name.setText(entry.getTeamEntryName());
            holder.count.setText(count(entry.getMerchantCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMerchants(team, entry);
                }
            });
        }
    }

    private void openMerchants(MerchantSummary.DataBean.TeamListBean team,
                               MerchantSummary.DataBean.TeamListBean.TeamEntryBean entry) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("merchantManager", true);
        bundle.putString("teamid", team.getTeamId());
        bundle.putString("teamName", team.getTeamName());
        bundle.putString("team_entry_id", entry.getTeamEntryId());
        bundle.putString("searchType", "QUERY");
        // Today's mode passes the current date as a yyyy-MM-dd start time, limiting the list to
        // merchants created from today.
        if (showToday) {
            bundle.putString("create_start_time", DateUtils.format(new Date(), "yyyy-MM-dd"));
        }
        ARouter.getInstance().build("/merchantmanager/MerchantManagerAct").with(bundle).navigation(context);
    }

    private static String count(String count) {
        // A null count shows as "0户".
        return (count == null ? "0" : count) + "户";
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final TextView arrow;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_team_name);
            count = itemView.findViewById(R.id.tv_team_count);
            arrow = itemView.findViewById(R.id.tv_team_arrow);
        }
    }
}
