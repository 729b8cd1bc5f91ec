/*
 * Fills the template screen with a fixed, in-memory list of two payment template groups and hands
 * it to NewTemplateAdapter. The data is built in initView; initData and eventOnClick do nothing.
 * Each group carries an id, a display name and one ChildBean holding a list of product names and a
 * list of service names.
 */
package com.albeza.albeza_v2.ui.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.NewTemplateAdapter;
import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/agent/NewTemplateActivity")
public class NewTemplateActivity extends BaseMvpActivity {
    /**
     * Must already be bound when initView runs, since loadTemplateData sets its adapter there.
     */
    @BindView(R.id.lv_templetList)
    CommonLinerRecyclerView lv_templetList;

    NewTemplateAdapter adapter;
    @Override
    protected void initView() {

        // Building the data in initView means the list is filled before initData runs.
        loadTemplateData();
    }

    /**
     * Both groups get identical child contents, four product names and fifteen service names each;
     * only the id and group name differ.
     */
    private void loadTemplateData() {
        List<GroupBean> list = new ArrayList<>();

        //第一个组支付模板数据
        GroupBean groupBean1 = new GroupBean();
        // Ids are 1 and 2, in the same order the groups are added to the list.
        groupBean1.setGroupId(1);
        //组支付模板名称
        groupBean1.setGroupName("盛钱包产品设置(不代理可不选不设置)1");
        //组支付模板下子模板列表
        List<ChildBean> childBeanList1 = new ArrayList<>();

        //开始初始化模拟数据，子模板数据
        ChildBean childBean1 = new ChildBean();
        // Each product name carries its rate and per-transaction fee in the text itself, e.g.
        // "0.55%+3元/笔".
        List<String> productNameList1 = new ArrayList<String>();//模拟数据1
        productNameList1.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        productNameList1.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean1.setProductNameList(productNameList1);
        // Fifteen service names, numbered 1 to 15.
        List<String> serviceNameList1 = new ArrayList<String>();//模拟数据2
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现1");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现2");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现3");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现4");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现5");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现6");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现7");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现8");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现9");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现10");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现11");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现12");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现13");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现14");
        serviceNameList1.add("盛钱包MPOS-VIP优享-提现15");
        childBean1.setServiceNameList(serviceNameList1);

        // Each group holds exactly one child entry.
        childBeanList1.add(childBean1); //添加模拟数据完毕

        //组支付模板下子模板列表添加数据
        groupBean1.setChildBeanList(childBeanList1);


        //第二个组支付模板数据
        GroupBean groupBean2 = new GroupBean();
        groupBean2.setGroupId(2);
        //组支付模板名称
        groupBean2.setGroupName("盛POS/超级盛POS产品设置(不代理可不选不设置)1");
        //组支付模板下子模板列表
        List<ChildBean> childBeanList2 = new ArrayList<>();

        //开始初始化模拟数据，子模板数据
        ChildBean childBean2 = new ChildBean();
        // Group two gets its own new lists with the same strings, so changing one group's lists
        // leaves the other untouched.
        List<String> productNameList2 = new ArrayList<String>();//模拟数据1
        productNameList2.add("盛钱包MPOSⅠ（0.55%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ（0.60%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ3（0.60%+3元/笔）");
        productNameList2.add("盛钱包成长版Ⅱ4（0.60%+3元/笔）");
        childBean2.setProductNameList(productNameList2);
        List<String> serviceNameList2 = new ArrayList<String>();//模拟数据2
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现1");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现2");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现3");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现4");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现5");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现6");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现7");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现8");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现9");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现10");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现11");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现12");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现13");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现14");
        serviceNameList2.add("盛钱包MPOS-VIP优享-提现15");
        childBean2.setServiceNameList(serviceNameList2);

        childBeanList2.add(childBean2); //添加模拟数据完毕

        //组支付模板下子模板列表添加数据
        groupBean2.setChildBeanList(childBeanList2);



        //模拟数据一共2组数据
        list.add(groupBean1);
        // List order sets display order: group 1 first, then group 2.
        list.add(groupBean2);

        // The adapter is filled before being attached to the list view.
        adapter = new NewTemplateAdapter(mContext);
        adapter.addAll(list);
        lv_templetList.setAdapter(adapter);

    }

    /**
     * Nothing to load here; all data comes from loadTemplateData.
     */
    @Override
    protected void initData() {

    }

    /**
     * No click handlers on this screen.
     */
    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return "新建分润活动模板";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_template;
    }
}
