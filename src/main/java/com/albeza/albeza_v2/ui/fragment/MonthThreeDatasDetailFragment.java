/*
 * Shows a paged monthly list of achievement detail rows for one agent and team, loaded through the
 * bound presenter, with pull-to-refresh and load-more. initView reads agentNo and teamId from the
 * arguments set in newInstance, and a QueryAgentScopeEvent replaces both and starts a fresh
 * refresh. Refresh and load-more set pageNo and then call loadData. The presenter answers through
 * showAchievement or showError. Those two share pageNo and pendingPage to decide whether the list
 * is replaced, appended to, or left so the same page is asked for again.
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
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(AchievementPresenter.class)
public class MonthThreeDatasDetailFragment extends BaseMvpFragment<AchievementPresenter> implements AchievementView{

    private ThreeDatasDetailAdapter adapter;
    private Map<String, Object> queryParams = new HashMap<>();
    private final static String TYPE_MONTH = "month";
    private View emptyView;
    private String teamId = "";
    /**
     * This default comes from the logged-in user when the instance is built; initView replaces it
     * with the argument value, which falls back to the same user value.
     */
    private String agentNo = UserManager.getInstance().getAgentNo();
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page that last came back empty or failed, or -1 when none did; the next load-more retries it instead
     * of skipping ahead.
     */
    private int pendingPage = -1;
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * The keys "team_id" and "agentNo" must match the keys that initView reads back.
     */
    public static MonthThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        args.putString("agentNo", agentNo);
        MonthThreeDatasDetailFragment frag = new MonthThreeDatasDetailFragment();
        frag.setArguments(args);
        return frag;
    }

    private void scrollToTop(View v) {
        lv_incomelist.setSelection(0);
    }

    private void initListeners() {
        go_up.setOnClickListener(v -> scrollToTop(v));
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The jump-to-top button is hidden only while the first row is the top visible
                // one.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    protected void initView() {
        Bundle args = getArguments();
        teamId = args.getString("team_id", "");
        agentNo = args.getString("agentNo", UserManager.getInstance().getAgentNo());

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The no-data view is inflated once here, and showAchievement reuses it as a list footer.
        emptyView = inflater.inflate(R.layout.layout_nodata, null);
        adapter = new ThreeDatasDetailAdapter(mContext, TYPE_MONTH);
        lv_incomelist.setAdapter(adapter);

        initListeners();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: pages 1 and 2 are loaded and page 3 came back empty, so pendingPage is
                // 3 and this pull asks for page 3 again rather than page 4.
                pageNo = pendingPage == -1 ? pageNo + 1 : pendingPage;
                loadData();
            }
        });

        // Starts the first load: autoRefresh fires onRefresh, which sets page 1.
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onEventMessage(QueryAgentScopeEvent event) {
        if (event == null)
            return;
        agentNo = event.getAgentNo();
        teamId = event.getTeamId();
        // Going through autoRefresh rather than loadData resets pageNo to 1 via onRefresh, so rows
        // for the new scope replace the old ones.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        getPresenter().onSubmit(pageNo, pageSize, agentNo, teamId, TYPE_MONTH);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        CommonUtils.finishRefresh(refreshLayout);
        // The failed page is remembered so the next load-more asks for it again.
        pendingPage = pageNo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }

    @Override
    public void showAchievement(List<AchievementDetailInfo.DataBean> datas) {
        // The refresh or load indicator is stopped first, whichever branch follows.
        CommonUtils.finishRefresh(refreshLayout);
        if (!CommonUtils.isEmpty(datas)) {
            pendingPage = -1;
            // Once rows arrive, any empty-state footer left by an earlier empty answer is dropped.
            lv_incomelist.removeFooterView(emptyView);
            if (pageNo == 1) {
                adapter.setList(datas);
                lv_incomelist.setAdapter(adapter);
            } else {
                adapter.addList(datas);
            }
        } else {
            pendingPage = pageNo;
            if (pageNo == 1) {
                // An empty first page clears the old rows; an empty later page keeps what is
                // already shown.
                adapter.setList(new ArrayList<>());
            }
            // Removing before adding keeps at most one copy of the footer when several empty
            // answers arrive in a row.
            lv_incomelist.removeFooterView(emptyView);
            lv_incomelist.addFooterView(emptyView);
        }
    }
}
