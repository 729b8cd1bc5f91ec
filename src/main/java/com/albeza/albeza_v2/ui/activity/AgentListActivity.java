/*
 * Shows a paged, filterable list of agents. Filters come from the launch extras, or from the
 * filter screen's result, which triggers a fresh refresh. Pull-to-refresh and load-more both call
 * onQuery with the shared filter fields and pageNo. showAgentManager, showPageCount and
 * showNetworkError then adjust pageNo, pageOverride and the status layout. Tapping a row opens the
 * detail screen with that agent's number, name, parent id and direct-child flag. The add button
 * checks a permission flag before opening the first add step.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.AgentManagerInfoAdapter;
import com.albeza.albeza_v2.agent2.AgentManagerPresenter;
import com.albeza.albeza_v2.agent2.AgentManagerView;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 代理商列表查询
 */
@Route(path = "/agent/AgentListActivity")
@PresenterBinding(value = AgentManagerPresenter.class)
public class AgentListActivity extends BaseMvpActivity<AgentManagerPresenter> implements AgentManagerView {
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.tv_tagtotal)
    TextView tv_tagtotal;


    @BindView(R.id.btn_toseupachild)
    Button btn_toseupachild;

    private AgentManagerInfoAdapter adapter;
    RefreshLayout refreshLayout;
    private   StatusLayoutManager emptyView;
    /**
     * Pages are 1-based and request 10 rows each.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * -1 means paging advances normally. Otherwise it holds the page that came back empty, so
     * load-more asks for that page again: if page 3 was empty, the next load-more requests 3 again
     * instead of 4.
     */
    private int pageOverride = -1;//加载更多无数据时记录当前页码，此后不再递增页码

    private int pendingPage;

    String agentName = "";
    String agentNo = "";
    String mobilephone = "";
    String createStartTime = "";
    String createEndTime = "";
    /**
     * "ALL" is the default child filter when none is passed.
     */
    String hasChild = "ALL";
    /**
     * -1 stands for no filter and is replaced only when the user's pub data enables the feature.
     */
    int openFloor9Points = -1;
    String parentId ="";

    @Override
    protected void initView() {
        Bundle b = getIntent().getExtras();
        if(b != null){
            agentName = b.getString("agent_name", "");
            agentNo = b.getString("agentNo", "");
            mobilephone = b.getString("mobilephone", "");
            createStartTime = b.getString("create_start_time", "");
            createEndTime = b.getString("create_end_time", "");
            hasChild = b.getString("has_child", "ALL");
        }
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);


        // Starts with no data. The first page is installed by showAgentManager.
        adapter = new AgentManagerInfoAdapter(mContext, null, R.layout.item_agent_manager);
        lv_result.setAdapter(adapter);


    }


    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more steps to the next page unless an empty page was recorded, in which case it
            // retries that page.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                if(pageOverride == -1) pageNo++;
                else pageNo = pageOverride;
                getPresenter().onQuery(agentNo, agentName, parentId, createStartTime, createEndTime, hasChild, mobilephone, openFloor9Points, pageNo, pageSize);
                // Closes the indicator after one second, whether or not the response has arrived.
                refreshlayout.finishLoadMore(1000);
            }

            // Refresh always restarts at page 1. pageOverride is cleared only when a non-empty
            // page arrives.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
               pageNo = 1;
                getPresenter().onQuery(agentNo, agentName, parentId, createStartTime, createEndTime, hasChild, mobilephone, openFloor9Points, pageNo, pageSize);
                refreshlayout.finishRefresh(1000);
            }
        });

        btn_toseupachild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing pub data shows a busy message. A false right_share_activity flag shows
                // the generic error.
                PubDataInfo.DataBean userInfo = UserManager.getInstance().getPubData();
                if (userInfo != null) {
                    if (!userInfo.isRight_share_activity()) {
                        showError(getString(R.string.str_error));
                        return;
                    }
                    goActivity("/agent/AddAgentStep1Act");
                }else {
                    showError("系统繁忙，请稍后重新");
                }

            }
        });
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is the one onActivityResult checks.
                goActivityForResult("/agent/AgentManagerAct", 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned filters replace the current ones, and autoRefresh runs onRefresh so page 1
        // is queried with them.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            Bundle extras = data.getExtras();
            agentName = extras.getString("agent_name", "");
            agentNo = extras.getString("agentNo", "");
            mobilephone = extras.getString("mobilephone", "");
            createStartTime = extras.getString("create_start_time", "");
            createEndTime = extras.getString("create_end_time", "");
            // The floor-9 filter is taken only when that feature is enabled, defaulting to 0 if
            // the extra is absent.
            if(UserManager.getInstance().getPubData().getOpenFloor9Points() == 1) {
                openFloor9Points = extras.getInt("openFloor9Points", 0);
            }
            hasChild = extras.getString("has_child", "ALL");
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initData() {
       // Wraps the list so it can switch between empty, error and content views.
       emptyView= RecyclerViewUtils.createStatusLayout(lv_result,getResources().getString(R.string.str_noagentListdata));

        // Starts the first page-1 load after a half-second delay.
        refreshLayout.autoRefresh(500);

        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from the adapter. A null item is ignored.
                AgentManagerInfo.DataBean.ListBean bean = (AgentManagerInfo.DataBean.ListBean)parent.getAdapter().getItem(position);

                if (bean == null) return;

                String agentName = bean.getAgentName();
                String agentNo = bean.getAgentNo();
                String parentId = bean.getParentId();
                boolean directChild = bean.isDirectChild();

                Bundle bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putBoolean("directChild", directChild);
                bundle.putString("parentId", parentId);

                // AgentDetailInfoAct reads these same four keys.
                goActivity("/agent/AgentDetailInfoAct", bundle);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_list;
    }

    @Override
    protected String setTitle() {
        return "代理商列表";
    }


    @Override
    public void showAgentManager(AgentManagerInfo.DataBean data) {
        List<AgentManagerInfo.DataBean.ListBean> list = data.getList();
        // An empty result records the page. Page 1 shows the empty layout; a later page only
        // signals that no more data exists.
        if (list == null || list.isEmpty()) {
            pageOverride = pageNo;
            if (pageOverride == 1) {
                emptyView.showEmptyLayout();
            }else{
                RecyclerViewUtils.notifyNoMoreData(adapter);
            }
            return;
        }
        emptyView.showSuccessLayout();
        // Data arrived, so normal page advancing resumes.
        pageOverride = -1;
        // Page 1 replaces the adapter's data and rebinds it. Later pages are appended.
        if (pageNo == 1){
            adapter.setDatas(list);
            lv_result.setAdapter(adapter);
        } else {
            adapter.addDatas(list);
        }
    }

    @Override
    public void showPageCount(int count) {
        // The total is rendered only for the first page: grey text around the count in a second
        // colour, all at 14.
        if (pageNo == 1){
            SpannableStringBuilder builder = new SpanUtils()
                    .append("总计 ")
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color6))
                    .setFontSize(14, true)
                    .append(count + "")
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                    .setFontSize(14, true)
                    .append(" 名")
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color6))
                    .setFontSize(14, true)
                    .create();
            tv_tagtotal.setText(builder);
        }

    }

    @Override
    public void showNetworkError(int code, String msg) {
        // Undoes the load-more increment so the next attempt retries the same page: a failed page
        // 3 leaves pageNo at 2, and the next load-more asks for 3 again.
        if (pageNo > 1 && pageOverride == -1) pageNo--;
        emptyView.showErrorLayout();
    }

}
