/*
 * Loads members page by page through the presenter's onResult, using pageNo together with the
 * role, status and phone filters held in fields. A pull refresh or a search restarts at page 1,
 * and load-more moves pageNo forward. showPersonInfo replaces the rows for page 1 and appends rows
 * for later pages. showError undoes a failed page step. The add and edit screens are opened for a
 * result, and RESULT_OK from either one triggers a new refresh.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.mvp.agentuser.PersonInfoPresenter;
import com.albeza.albeza_v2.mvp.agentuser.PersonInfoView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Member list: the agent's staff users a page at a time (user/queryUserList), filtered by
 * role ("manage" extra) and by the phone number typed in the search box. "添加" adds a member, a
 * row opens it for editing; both reload the list when they saved.
 */
@Route(path = "/app/PersonListActivity")
@PresenterBinding(value = PersonInfoPresenter.class)
public class PersonListActivity extends BaseMvpActivity<PersonInfoPresenter> implements PersonInfoView {

    /**
     * Request codes for the two child screens; onActivityResult treats both the same way.
     */
    private static final int REQUEST_ADD = 100;
    private static final int REQUEST_EDIT = 101;

    private EditText et_phone;
    private TextView tv_search;
    private TextView tv_total;
    private RefreshLayout refreshLayout;
    private ListView lv_person;

    private PersonAdapter adapter;
    private StatusLayoutManager statusLayout;

    /**
     * Role filter taken from the "manage" extra: "" for all members, "1" for managers, "0" for
     * salesmen.
     */
    private String manage = "";
    /**
     * No code here changes it, so every request sends "".
     */
    private String status = "";
    /**
     * The phone filter currently in use. Only search copies the text box into it, so a pull
     * refresh reuses the last searched phone and ignores text that was typed but not searched.
     */
    private String mobilephone = "";
    /**
     * Page index starting at 1. It is increased before a load-more request and reduced again if
     * that page comes back empty or fails.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_list;
    }

    @Override
    protected String setTitle() {
        return "成员列表";
    }

    @Override
    protected void initView() {
        // A missing extra defaults to "", so every role is listed.
        manage = bundle.getString("manage", "");
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        et_phone = findViewById(R.id.et_phone);
        tv_search = findViewById(R.id.tv_search);
        tv_total = findViewById(R.id.tv_total);
        refreshLayout = findViewById(R.id.refreshLayout);
        lv_person = findViewById(R.id.lv_person);
        adapter = new PersonAdapter(mContext);
        lv_person.setAdapter(adapter);
        // Shows "暂无成员" in place of the list when page 1 comes back empty.
        statusLayout = RecyclerViewUtils.createStatusLayout(lv_person, "暂无成员");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initData() {
        // The first page is requested through the refresh listener's onRefresh rather than by
        // calling load directly.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                // Passes this list's role so the add form preselects it.
                extras.putString("manage", manage);
                goActivityForResult("/app/PersonAddActivity", extras, REQUEST_ADD);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts at page 1 with the current filters; showPersonInfo then
                // replaces the adapter's data.
                pageNo = 1;
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Increased before the request so showPersonInfo can tell which page it received.
                // For example, after page 2 has loaded, load-more asks for page 3.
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
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        lv_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonInfo.DataBean.ListBean person = adapter.getItem(position);
                if (person == null) return;
                Bundle extras = new Bundle();
                // The edit screen needs the whole record, including the userId it sends back.
                extras.putSerializable("person", person);
                goActivityForResult("/app/PersonEditActivity", extras, REQUEST_EDIT);
            }
        });
    }

    private void search() {
        // Hides the keyboard before loading so it does not cover the results.
        ActivityUtils.hideSoftKeyboard(this);
        mobilephone = et_phone.getText().toString().trim();
        // A new phone filter restarts at page 1. Keeping the old page number would mix results
        // from two different filters.
        pageNo = 1;
        load();
    }

    private void load() {
        getPresenter().onResult(pageNo, pageSize, manage, status, mobilephone);
    }

    @Override
    public void showPersonInfo(PersonInfo.DataBean info) {
        // Both finish calls are made because a response can answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null info is handled the same way as an empty page.
        List<PersonInfo.DataBean.ListBean> list = info == null ? null : info.getList();
        if (pageNo == 1) {
            // The total is set only with page 1; later pages leave it unchanged.
            tv_total.setText(String.format("共 %d 人", info == null ? 0 : info.getTotal()));
            adapter.setData(list);
            if (list == null || list.isEmpty()) {
                statusLayout.showEmptyLayout();
            } else {
                statusLayout.showSuccessLayout();
            }
        } else if (list == null || list.isEmpty()) {
            // Past the last page: stay on it for the next load-more.
            pageNo--;
        } else {
            // A later page that has rows is appended after the rows already shown.
            adapter.addAll(list);
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the page step of a failed load-more so the next attempt asks for the same page.
        // For example, failing on page 3 sets pageNo back to 2, and the next load-more requests
        // page 3 again. Page 1 stays at 1.
        if (pageNo > 1) pageNo--;
        super.showError(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled child screens leave the list untouched.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    /** One member: name and role, phone, and whether the account is disabled. */
    static class PersonAdapter extends SuperAdapter<PersonInfo.DataBean.ListBean> {
        /**
         * Starts with no data; setData and addAll fill it from the responses.
         */
        PersonAdapter(Context context) {
            super(context, null, R.layout.item_person);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PersonInfo.DataBean.ListBean item) {
            holder.setText(R.id.tv_userName, item.getUserName());
            // A role of "1" shows 管理员 and any other value 业务员. Only status "0" shows 已禁用. These
            // are the same readings the edit screen uses.
            holder.setText(R.id.tv_manage, TextUtils.equals("1", item.getManage()) ? "管理员" : "业务员");
            holder.setText(R.id.tv_mobilephone, item.getMobilephone());
            holder.setText(R.id.tv_status, TextUtils.equals("0", item.getStatus()) ? "已禁用" : "正常");
        }
    }
}
