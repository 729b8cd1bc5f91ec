/*
 * Shows transaction totals as one list: a product header and its rows, then an agent header and
 * its rows. The presenter is asked for a statistic type, either on refresh with selectedType or
 * through switchType with a new one. It answers through showTransCollect, which rebuilds dataList
 * with buildList and hands it to the adapter. An item counts as a header when its title is
 * non-empty, and the view-type mapping, buildList and onItemClick all rely on that rule. Tapping a
 * non-header row packs its key, entry team and name into a TextBundle posted on AppBus.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.TransTotal2Adapter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.mvp.transaction.TransCollectPresenter;
import com.albeza.albeza_v2.mvp.transaction.TransCollectView;
import com.albeza.albeza_v2.model.TextBundle;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

/**
 * 交易汇总-界面二
 */
@PresenterBinding(value = TransCollectPresenter.class)
@Route(path = "/transQuery/TransCollect2")
public class TransCollect2Fragment extends BaseMvpFragment implements TransCollectView, OnItemClickListener  {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @InjectPresenter
    private TransCollectPresenter presenter;
    private TransTotal2Adapter adapter;
    /**
     * Shared by buildList and the adapter; it must be cleared before each buildList call, or rows
     * would be appended twice.
     */
    private List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> dataList = new ArrayList<>();
    private IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> multiTypeSupport;
    /**
     * Kept so that a pull-to-refresh repeats the last type chosen through switchType.
     */
    private String selectedType = "ALL"; // 默认：全部

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_query;
    }

    @Override
    protected void initView() {

        // 配置多布局
        multiTypeSupport = new IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX>() {
            @Override
            public int getItemViewType(int viewPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
                // Type 0 is a header row (title set) and type 1 a data row; getLayoutId maps 0 to
                // view_1 and 1 to view_2.
                if(!TextUtils.isEmpty(item.getTitle())) {
                    return 0;
                }else{
                    return 1;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_trans_collect_view_1;
                } else {
                    return R.layout.item_trans_collect_view_2;
                }
            }
        };
        adapter = new TransTotal2Adapter(mContext, dataList, multiTypeSupport);
        listView.setAdapter(adapter);

        // The first load comes from this automatic pull, which runs the refresh listener set below
        // and so asks the presenter for selectedType.
        refreshLayout.autoRefresh();//刚开始进入自动刷新一次
        refreshLayout.setEnableRefresh(true);//设置是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false); //设置是否启用上拉加载功能

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override //监听下拉刷新
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are dropped before the request; showTransCollect refills them when the
                // response arrives.
                dataList.clear();
                presenter.onInput(selectedType);
                //完成刷新
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override //监听上拉刷新
            public void onLoadMore(RefreshLayout refreshLayout) {
                //完成刷新
                refreshLayout.finishLoadMore(1000);
            }
        });

        // 点击监听
        ((SuperAdapter) adapter).setOnItemClickListener(this);
    }

    // 交易汇总
    @Override
    public void showTransCollect(TransCollectInfo.DataBean dataBean) {
        // If either group is missing, the method returns before clearing, so the previous list
        // stays on screen.
        if(dataBean.getProductGroup() == null || dataBean.getAgentGroup() == null) {
            return;
        }
        dataList.clear(); // 获取新的汇总数据后、清空原列表内容数据
        adapter.clear();
        buildList(dataBean);
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    // 为保持单一布局结构、合并 产品、代理商汇总对象成同一布局
    public List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> buildList(TransCollectInfo.DataBean dataBean) {
        // Appends to dataList and returns that same list. Example: 3 product entries and 2 agent
        // entries give 7 items, with headers at positions 0 and 4. Product entries are converted
        // to GroupListBeanX with type "1", while agent entries are added as received, so their
        // type comes from the response.
        TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX headerBean;
        // 添加第一个头布局 产品
        headerBean = new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX();
        headerBean.setTitle("产品汇总");
        headerBean.setTotalCountOrder(dataBean.getProductGroup().getTotalCountOrder());
        // Header and product amounts pass through AmountUtils.formatAmount; agent rows are not
        // reformatted here.
        headerBean.setTotalSumOrderAmount(AmountUtils.formatAmount(dataBean.getProductGroup().getTotalSumOrderAmount()));
        dataList.add(headerBean);

        // 将产品汇总对象 数据组合成布局对象 添加到列表，类型为:1
        for (TransCollectInfo.DataBean.ProductGroupBean.GroupListBean bean: dataBean.getProductGroup().getGroupList()) {
            // The fifth argument, "1", is the type that onItemClick switches on.
            dataList.add (new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX(bean.getName(), AmountUtils.formatAmount(bean.getSumOrderAmount()),
                    bean.getCountOrder(), bean.getKey(), "1", bean.getEntryTeam()));
        }

        // 添加第二个头布局 代理商
        headerBean = new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX();
        headerBean.setTitle("代理商汇总");
        headerBean.setTotalCountOrder(dataBean.getAgentGroup().getTotalCountOrder());
        headerBean.setTotalSumOrderAmount(AmountUtils.formatAmount(dataBean.getAgentGroup().getTotalSumOrderAmount()));
        dataList.add(headerBean);

        // 将代理商汇总对象 加入到列表
        dataList.addAll(dataBean.getAgentGroup().getGroupList());

        return dataList;
    }

    public void switchType(String statType) {
        // The stored type is reused by later refreshes; the list is replaced only when
        // showTransCollect receives the response.
        selectedType = statType;
        presenter.onInput(statType);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX bean = adapter.getItem(position);
        // Null and header items are skipped, so tapping "产品汇总" or "代理商汇总" posts nothing.
        if(bean == null || !TextUtils.isEmpty(bean.getTitle())) { // 过滤头布局
            return;
        }
        TextBundle textBundle = new TextBundle();
        // For type "1", no key sends "other" as the third text, and a key with no entry team sends
        // the key as the third text; with an entry team, that team goes in the default text
        // instead. Type "2" sends the key as the second text, and any other type sets none of
        // these.
        switch (bean.getType()) {
            case "1":
                if (TextUtils.isEmpty(bean.getKey())) {
                    textBundle.setThirdText("other");
                } else {
                    if (TextUtils.isEmpty(bean.getEntryTeam())) {
                        textBundle.setThirdText(bean.getKey());
                    }else {
                        textBundle.setDefaultText(bean.getEntryTeam());
                    }
                }
                break;
            case "2":
                textBundle.setSecondText(bean.getKey());
                break;
        }
        // The name is set for every non-header row, whatever its type.
        textBundle.setFourthText(bean.getName());
        AppBus.getInstance().post(textBundle);
    }

    @Override
    public void showTransDetail(TransDetailInfo.DataBean dataBean) {

    }

}
