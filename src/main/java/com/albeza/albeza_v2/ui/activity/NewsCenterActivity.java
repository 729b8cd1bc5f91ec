/*
 * Shows notices page by page in a ListView inside a pull-to-refresh layout and loads them through
 * NoticePresenter. Pulling down, or the automatic refresh on open, requests page 1, and pulling up
 * requests the next page. The presenter replies through showNotices or showError, which adjust
 * page and failedPage so that an empty or failed page is asked for again. Tapping a notice stores
 * a flag in SpUtils and opens a web view screen, and returning redraws the list.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.adapter.NewsListAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.notice.NoticePresenter;
import com.albeza.albeza_v2.notice.NoticeView;
import com.albeza.albeza_v2.util.ListStateUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = NoticePresenter.class)
@Route(path = "/home/NewsCenterActivity")
public class NewsCenterActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener, NoticeView {
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private int unusedFlag;

    private NewsListAdapter adapter;
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager emptyView;
    @InjectPresenter
    private NoticePresenter presenter;
    /**
     * page is the page last requested. failedPage is -1 after a non-empty result and otherwise
     * holds the page that came back empty.
     */
    private int page=1;
    private int pageSize=10;
    private int failedPage=-1;
    private List<NoticeInfo.DataBean> noticeList = new ArrayList();


    @Override
    protected void eventOnClick() {
        lv_content.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        adapter = new NewsListAdapter(mContext, noticeList, R.layout.item_news_center_list);
        lv_content.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After an empty reply the same page is retried instead of moving on: if page 3
                // came back empty, failedPage is 3 and the next pull asks for 3 again, not 4.
                if (failedPage == -1) {
                    page++; // 每次多加载一页的数据
                } else {
                    page = failedPage;
                }
                presenter.onResult(0, page, pageSize);
                // Ends the load-more animation after 1000 ms, whatever the request's outcome.
                refreshlayout.finishLoadMore(1000);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1; // 刷新将当前页重置为1
                presenter.onResult(0, page, pageSize);
                refreshlayout.finishRefresh(1000);
            }
        });
        // Starts a refresh 500 ms after setup, which runs onRefresh and loads page 1 without a
        // pull.
        refreshLayout.autoRefresh(500);

    }
    @Override
    protected void initData() {
        // showNotices uses this status layout for its empty and success states, so it must be set
        // before the first reply arrives.
        emptyView = ListStateUtils.initStatusLayout(lv_content, getResources().getString(R.string.str_nomsgdata));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeInfo.DataBean item = (NoticeInfo.DataBean) adapter.getItem(position);
        if (item == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息详情");
        bundle.putString("intent_flag", "news_center");
        bundle.putString("link", item.getLink());
        // The notice body goes to SpUtils under news_content, and only the link travels in the
        // bundle.
        SpUtils.putString("news_content", item.getContent());
        String key = item.getNt_id()+"";
        // Stores true under the key userId_noticeId; for example, user 42 and notice 7 give the
        // key 42_7.
        SpUtils.putBoolean(String.format("%s_%s", UserManager.getInstance().getUserId(), key), true);
        goActivityForResult("/config/path/WebViewActivity", bundle, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so the list redraws whenever a started screen
        // returns.
        adapter.notifyDataSetHasChanged();
    }

    @Override
    public void showNotices(List<NoticeInfo.DataBean> result, int total) {
        if (result == null || result.isEmpty()) {
            // Remembers the empty page so that onLoadMore asks for it again. Page 1 shows the
            // empty state; any later page shows the no-more-data marker.
            failedPage = page;
            if (page==1) {
                emptyView.showEmptyLayout();
            }else{
                ListStateUtils.showNoMoreData(adapter);
            }
            return;
        }

        emptyView.showSuccessLayout();
        failedPage = -1;
        // Page 1 replaces the data and sets the adapter on the list again, and later pages append
        // to what is already shown.
        if (page==1) {
            adapter.setData(result);
            lv_content.setAdapter(adapter);
        }else{
            adapter.addAll(result);
        }

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load more gives its page back, so the next load more asks for it again.
        if (page > 1) page--;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_news_center;
    }

    @Override
    protected String setTitle() {
        return "消息中心";
    }
}
