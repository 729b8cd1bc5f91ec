/*
 * initView reads the launch options once. initData then starts an automatic refresh whose listener
 * loads page 1. load sends each request to one of two presenters depending on isThreeData. Results
 * come back through showAgentList, which replaces the list on page 1 and appends on later pages;
 * errors come through showError, which undoes a page advance. pageNo and keyword are shared by the
 * refresh listener, search and both callbacks, so they must always describe the request that is in
 * flight.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.agent2.AgentListPresenter;
import com.albeza.albeza_v2.agent2.AgentListView;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * The shared agent picker: searches the agents below the logged-in one by name or number,
 * a page at a time, and returns the chosen one to the caller as the extras agentNo, agentNode
 * and agentName (RESULT_OK). Backing out returns no data, so callers keep their filter.
 * <p>
 * Extras: "isThreeData" searches the third-party data agents (threeData/getChildrenAgent)
 * instead of the agent list (agentInfo/listAgentInfo); "all" offers an "all agents" row that
 * returns empty values; "intent_flag" is kept for the callers that send it.
 */
@Route(path = "/agent/ListAgentInfoAct")
@PresenterBinding(value = {AgentListPresenter.class,
        com.albeza.albeza_v2.f.achievement.AgentListPresenter.class})
public class ListAgentInfoAct extends BaseMvpActivity<AgentListPresenter> implements AgentListView {

    private EditText et_keyword;
    private TextView tv_search;
    private TextView tv_allAgent;
    private RefreshLayout refreshLayout;
    private ListView lv_agent;

    // Both presenters are injected, but load only ever uses one of them per screen, chosen by
    // isThreeData.
    @InjectPresenter
    AgentListPresenter listPresenter;
    @InjectPresenter
    com.albeza.albeza_v2.f.achievement.AgentListPresenter threeDataPresenter;

    private AgentPickAdapter adapter;
    private StatusLayoutManager statusLayout;

    private boolean showAll;
    private boolean isThreeData;
    private String intentFlag;
    // The last submitted search text, not the live text of the field. Load-more reuses it, so
    // paging stays inside the same search even if the field has been edited since.
    private String keyword = "";
    // 1-based. It is advanced before a load-more request and moved back when that page comes back
    // empty or fails.
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_agent_info;
    }

    @Override
    protected String setTitle() {
        return "选择代理商";
    }

    @Override
    protected void initView() {
        showAll = bundle.getBoolean("all", false);
        isThreeData = bundle.getBoolean("isThreeData", false);
        intentFlag = bundle.getString("intent_flag", "");
        et_keyword = findViewById(R.id.et_keyword);
        tv_search = findViewById(R.id.tv_search);
        tv_allAgent = findViewById(R.id.tv_allAgent);
        refreshLayout = findViewById(R.id.refreshLayout);
        lv_agent = findViewById(R.id.lv_agent);

        // The "all agents" row appears only when the caller passes "all".
        tv_allAgent.setVisibility(showAll ? View.VISIBLE : View.GONE);
        adapter = new AgentPickAdapter(mContext, null);
        lv_agent.setAdapter(adapter);
        // The empty layout with this text is shown when the first page comes back with no agents.
        statusLayout = RecyclerViewUtils.createStatusLayout(lv_agent, "暂无代理商");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, which resets to page 1 and loads, so the first page arrives
        // without any user action.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNo = 1;
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number rises before the request; showAgentList or showError moves it
                // back if nothing new arrives.
                pageNo++;
                load();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false, so
                // their normal handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        tv_allAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns empty strings for all three values with RESULT_OK, which callers read as
                // "no agent filter".
                backWith("", "", "");
            }
        });
        lv_agent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AgentInfo agent = adapter.getItem(position);
                // Guards against an empty slot in the adapter, so a tap on it does nothing.
                if (agent == null) return;
                backWith(agent.getAgentNo(), agent.getAgentNode(), agent.getAgentName());
            }
        });
    }

    // A new search always starts again from page 1 with the trimmed text, replacing any earlier
    // list.
    private void search() {
        ActivityUtils.hideSoftKeyboard(this);
        keyword = et_keyword.getText().toString().trim();
        pageNo = 1;
        load();
    }

    private void load() {
        if (isThreeData) {
            threeDataPresenter.onAction(pageNo, pageSize, keyword);
        } else {
            // agentType is not narrowed: the picker lists every agent below the user.
            listPresenter.onQuery(pageNo, pageSize, keyword, "");
        }
    }

    private void backWith(String agentNo, String agentNode, String agentName) {
        Intent data = new Intent();
        data.putExtra("agentNo", agentNo);
        data.putExtra("agentNode", agentNode);
        data.putExtra("agentName", agentName);
        // intent_flag is sent back unchanged, so a caller that opened the picker from several
        // places can tell which one the result belongs to.
        data.putExtra("intent_flag", intentFlag);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showAgentList(List<AgentInfo> list) {
        // Both indicators are stopped whichever one started the request, so neither keeps
        // spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page 1 the list is replaced. With no agents the empty layout shows, and with some
        // agents the success layout shows. Later pages append.
        if (pageNo == 1) {
            adapter.setData(list);
            if (list == null || list.isEmpty()) {
                statusLayout.showEmptyLayout();
                return;
            }
            statusLayout.showSuccessLayout();
        } else if (list == null || list.isEmpty()) {
            // Past the last page: stay on it for the next load-more.
            pageNo--;
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: load-more to page 2 fails, so pageNo goes back to 1. A failed refresh leaves
        // pageNo at 1, since it never goes below 1.
        if (pageNo > 1) pageNo--;
        super.showError(msg);
    }

    /** One agent row: name above, number below. */
    static class AgentPickAdapter extends SuperAdapter<AgentInfo> {
        AgentPickAdapter(Context context, List<AgentInfo> items) {
            super(context, items, R.layout.item_list_agent_info);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentInfo item) {
            String name = item.getAgentName();
            // When an agent has no name, its number is shown on both lines, so no row is blank.
            holder.setText(R.id.tv_agentName, TextUtils.isEmpty(name) ? item.getAgentNo() : name);
            holder.setText(R.id.tv_agentNo, item.getAgentNo());
        }
    }
}
