/*
 * Shows a screen of collapsible groups, built from fixed in-memory data, in one RecyclerView.
 * initView first fills groupList through initGroupData. It then stacks two sub-adapters in a
 * DelegateAdapter over a VirtualLayoutManager. The head adapter shows every group, and the child
 * adapter below it lists the product names of the first group's first child. Tapping a head flips
 * that group's expand flag and rewrites only its head row, so the child list keeps the items it
 * got at setup.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.delegateadapter.TempletChildCheckBoxAdapter;
import com.albeza.albeza_v2.adapter.delegateadapter.TempletHeadAdapter;
import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/agent/NewTemplateActivity2")
public class NewTemplateActivity2 extends BaseMvpActivity {
    @BindView(R.id.lv_templetList)
    CommonLinerRecyclerView recyclerView;

    /**
     * Filled only by initGroupData. The head adapter gets this same list and the child adapter
     * reads element 0, so it must hold at least one group before initView goes on.
     */
    List<GroupBean> groupList = new ArrayList<>();

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Must run first: both adapters below read groupList, and groupList.get(0) would throw on
        // an empty list.
        initGroupData();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A pool owned by this list that keeps at most 10 spare views for each of view types 0, 1
        // and 2.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);

        //adapter托管
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        // The head adapter uses this layout helper; the child adapter gets its own instance.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(1);
        // Header rows, one per GroupBean, laid out by a linear helper with a 1-pixel divider.
        final TempletHeadAdapter headAdapter = new TempletHeadAdapter(mContext, layoutHelper);
        headAdapter.replaceAll(groupList);
        // The listener receives the tapped bean and its adapter position, and setItem uses that
        // position to replace the row.
        headAdapter.setListener(new TempletHeadAdapter.HeadClickListener() {
            @Override
            public void onHeadClick(View view, GroupBean bean, int position) {
                //刷新子布局列表
                if (bean.isExpand()){//是展开的，则闭合
                    bean.setExpand(false);
                }else {//闭合的，则展开
                    bean.setExpand(true);
                }
                // Writes the toggled bean back at the same position so its head row redraws with
                // the new state; the child adapter's items are not changed here.
                headAdapter.setItem(bean, position);
            }
        });
        TempletChildCheckBoxAdapter templetChildAdapter = new TempletChildCheckBoxAdapter(mContext, new LinearLayoutHelper(1));
        // Shows only the four product names of the first group's first ChildBean; the service
        // names and the second group are not passed to it.
        templetChildAdapter.replaceAll(((ChildBean) groupList.get(0).getChildBeanList().get(0)).getProductNameList());

        // The order of addAdapter calls is the on-screen order: head rows first, then the child
        // rows below them.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(templetChildAdapter);

        recyclerView.setAdapter(delegateAdapter);
    }

    private void initGroupData() {
        // Builds two groups with ids 1 and 2. Each holds one ChildBean with four product names and
        // fifteen service names, and the two groups carry the same lists.
        GroupBean groupBean1 = new GroupBean();
        groupBean1.setGroupId(1);
        groupBean1.setGroupName("盛钱包产品设置(不代理可不选不设置)1");
        List<ChildBean> childBeans = new ArrayList<>();
        ChildBean childBean = new ChildBean();
        List<String> list1 = new ArrayList<>();
        list1.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        list1.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        list1.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        list1.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean.setProductNameList(list1);
        List<String> list2 = new ArrayList<>();
        list2.add("盛钱包MPOS-VIP优享-提现1");
        list2.add("盛钱包MPOS-VIP优享-提现2");
        list2.add("盛钱包MPOS-VIP优享-提现3");
        list2.add("盛钱包MPOS-VIP优享-提现4");
        list2.add("盛钱包MPOS-VIP优享-提现5");
        list2.add("盛钱包MPOS-VIP优享-提现6");
        list2.add("盛钱包MPOS-VIP优享-提现7");
        list2.add("盛钱包MPOS-VIP优享-提现8");
        list2.add("盛钱包MPOS-VIP优享-提现9");
        list2.add("盛钱包MPOS-VIP优享-提现10");
        list2.add("盛钱包MPOS-VIP优享-提现11");
        list2.add("盛钱包MPOS-VIP优享-提现12");
        list2.add("盛钱包MPOS-VIP优享-提现13");
        list2.add("盛钱包MPOS-VIP优享-提现14");
        list2.add("盛钱包MPOS-VIP优享-提现15");
        childBean.setServiceNameList(list2);
        childBeans.add(childBean);
        groupBean1.setChildBeanList(childBeans);

        GroupBean groupBean2 = new GroupBean();
        groupBean2.setGroupId(2);
        groupBean2.setGroupName("盛POS/超级盛POS产品设置(不代理可不选不设置)1");
        List<ChildBean> childBeans2 = new ArrayList<>();
        ChildBean childBean2 = new ChildBean();
        List<String> list3 = new ArrayList<>();
        list3.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        list3.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        list3.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        list3.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean2.setProductNameList(list3);
        List<String> list4 = new ArrayList<>();
        list4.add("盛钱包MPOS-VIP优享-提现1");
        list4.add("盛钱包MPOS-VIP优享-提现2");
        list4.add("盛钱包MPOS-VIP优享-提现3");
        list4.add("盛钱包MPOS-VIP优享-提现4");
        list4.add("盛钱包MPOS-VIP优享-提现5");
        list4.add("盛钱包MPOS-VIP优享-提现6");
        list4.add("盛钱包MPOS-VIP优享-提现7");
        list4.add("盛钱包MPOS-VIP优享-提现8");
        list4.add("盛钱包MPOS-VIP优享-提现9");
        list4.add("盛钱包MPOS-VIP优享-提现10");
        list4.add("盛钱包MPOS-VIP优享-提现11");
        list4.add("盛钱包MPOS-VIP优享-提现12");
        list4.add("盛钱包MPOS-VIP优享-提现13");
        list4.add("盛钱包MPOS-VIP优享-提现14");
        list4.add("盛钱包MPOS-VIP优享-提现15");
        childBean2.setServiceNameList(list4);
        childBeans2.add(childBean2);
        groupBean2.setChildBeanList(childBeans2);

        // Added in id order, so group 1 sits at index 0, the group whose first child feeds the
        // child adapter.
        groupList.add(groupBean1);
        groupList.add(groupBean2);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_template2;
    }

    @Override
    protected String setTitle() {
        return "新建分润活动模板";
    }
}
