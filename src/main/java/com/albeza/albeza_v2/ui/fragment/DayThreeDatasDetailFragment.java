/*
 * Shows one agent's or team's daily achievement records as a paged list, with pull-to-refresh and
 * load-more. The agent and team come first from the fragment arguments, and a QueryAgentScopeEvent
 * can replace them and refresh the list. Each refresh or load-more sets pageNo and calls loadPage,
 * and the presenter answers through showAchievement or showError. These two callbacks adjust
 * pageNo and emptyPageNo, which decide the page the next load-more requests. Page 1 replaces the
 * rows and later pages append to them.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.adapter.ThreeDatasDetailAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.model.QueryAgentScopeEvent;
import com.albeza.albeza_v2.f.achievement.AchievementPresenter;
import com.albeza.albeza_v2.f.achievement.AchievementView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业绩一览详情列表，日业绩
 */
@PresenterBinding(AchievementPresenter.class)
public class DayThreeDatasDetailFragment extends BaseMvpFragment<AchievementPresenter> implements AchievementView {

    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Map<String, Object> queryParams = new HashMap<>();
    private String teamId = "";
    /**
     * Only a starting value; initView replaces it with the argument, falling back to the same
     * UserManager value.
     */
    private String agentNo = UserManager.getInstance().getAgentNo();
    /**
     * -1 while the last answer had rows; otherwise the page that came back empty, so load-more
     * asks for that page again instead of moving past it. Example: page 3 empty gives 3, and the
     * next load-more requests 3, not 4.
     */
    private int emptyPageNo = -1;
    private int pageNo = 1; //设置请求页码
    private int pageSize = 10; //设置每页请求数据数
    private ThreeDatasDetailAdapter adapter;
    private View noDataView;
    private static final String DAY_TYPE = "day";

    /**
     * The bundle keys must match the ones read back in initView.
     */
    public static DayThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("agentNo", agentNo);
        DayThreeDatasDetailFragment detailsFragment = new DayThreeDatasDetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    private void scrollToTop(View view) {
        lv_incomelist.setSelection(0);
    }

    private void initListeners() {
        go_up.setOnClickListener(view -> scrollToTop(view));
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
                                              @Override
                                              public void onScrollStateChanged(AbsListView absListView, int i) {

                                              }

                                              @Override
                                              public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                                  // The button is hidden only while the first row is
                                                  // at the top of the list.
                                                  if (firstVisibleItem == 0) {
                                                      go_up.setVisibility(View.GONE);
                                                  } else {//滚动到一定位置后浮现返回顶部按钮
                                                      go_up.setVisibility(View.VISIBLE);
                                                  }
                                              }
                                          }

        );
    }

    @Subscribe
    public void onAgentScopeEvent(QueryAgentScopeEvent event) {
        if (event == null) {
            return;
        }
        // Takes both values from the event; autoRefresh then runs onRefresh, which reloads from
        // page 1 with them.
        this.agentNo = event.getAgentNo();
        this.teamId = event.getTeamId();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The team defaults to empty and the agent to the current user's agent number when the
        // arguments lack them.
        this.teamId = bundle.getString("team_id", "");
        this.agentNo = bundle.getString("agentNo", UserManager.getInstance().getAgentNo());
        // Inflated with no parent; showAchievement adds it as a footer when a page comes back
        // empty.
        noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata, null);
        adapter = new ThreeDatasDetailAdapter(mContext, DAY_TYPE);
        lv_incomelist.setAdapter(adapter);
        initListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showAchievement replace the rows instead of
                // appending.
                pageNo = 1;
                loadPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after page 2 had rows, pageNo goes to 3; after page 3 came back empty,
                // pageNo stays 3 and it is asked for again.
                if (emptyPageNo == -1) {
                    pageNo++;
                } else {
                    pageNo = emptyPageNo;
                }
                loadPage();
            }
        });
        // Starts the first load by running onRefresh, so page 1 loads as soon as the view is set
        // up.
        refreshLayout.autoRefresh();
    }

    /**
     * @description 请求加载数据
     */
    private void loadPage() {
        // The answer arrives in showAchievement on success or in showError on failure.
        getPresenter().onSubmit(pageNo, pageSize, agentNo, teamId, DAY_TYPE);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The refresh or load-more indicator is stopped on failure as well.
        CommonUtils.finishRefresh(refreshLayout);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            // Example: a load-more for page 4 fails, pageNo drops to 3, and the next load-more
            // asks for 4 again; a failed page 1 stays 1.
            pageNo--;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }

    @Override
    public void showAchievement(List<AchievementDetailInfo.DataBean> achievementList) {
        CommonUtils.finishRefresh(refreshLayout);
        // An empty later page leaves the rows already shown in place; an empty page 1 clears them.
        // Either way it remembers the page and shows the no-data footer.
        if (CommonUtils.isEmpty(achievementList)) {
            emptyPageNo = pageNo;
            if (pageNo == 1) {
                adapter.setData(new ArrayList<AchievementDetailInfo.DataBean>());
            }
            // Removing before adding keeps a single footer even after several empty pages in a
            // row.
            lv_incomelist.removeFooterView(noDataView);
            lv_incomelist.addFooterView(noDataView);
        } else {
            // Rows came back, so the next load-more advances normally.
            emptyPageNo = -1;
            lv_incomelist.removeFooterView(noDataView);
            if (pageNo == 1) {
                adapter.setData(achievementList);
                lv_incomelist.setAdapter(adapter);
            } else {
                // Later pages are appended after the rows already shown.
                adapter.addAll(achievementList);
            }
        }
    }

}
