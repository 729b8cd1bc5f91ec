/*
 * Shows a paged, filterable merchant list and opens either a detail page or an edit flow for a
 * chosen merchant. Each query rebuilds the shared params map from the filter fields and pageNo and
 * hands it to MerInfoPresenter. showMerList places the answered page, and with nextPageNo,
 * lastPageNo and showError it decides which page the next load-more requests. Rows and insert
 * actions fetch details through InsertMerDetailPresenter, and actionType and selectedMer, set just
 * before that request, choose what showInsertMerDetail does with the answer.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.adapter.MerInfoAdapter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.merchant.InsertMerDetailPresenter;
import com.albeza.albeza_v2.presenter.merchant.InsertMerDetailView;
import com.albeza.albeza_v2.presenter.merchant.MerInfoPresenter;
import com.albeza.albeza_v2.presenter.merchant.MerInfoView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;

@PresenterBinding(presenters = {MerInfoPresenter.class, InsertMerDetailPresenter.class})
@Route(path = "/merchantInfo/MerInfoListAct")
public class MerInfoListAct extends BaseMvpActivity implements View.OnClickListener, MerInfoAdapter.OnInsertClickListener,
        InsertMerDetailView, MerInfoView, OnItemClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.btn_insert_merchant)
    Button btn_insert_merchant;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @InjectPresenter
    private MerInfoPresenter merInfoPresenter;
    @InjectPresenter
    private InsertMerDetailPresenter insertMerDetailPresenter;
    // Switches the list area between the empty placeholder and the loaded list; it is created in
    // initData.
    private StatusLayoutManager loadHelper;
    private MerInfoAdapter adapter;
    // Handed back to the filter page each time it reopens, so that page starts from the last
    // returned conditions.
    private Bundle filterBundle;// 筛选页返回的条件
    private String id = "";//id
    private String merchantName = "";//商户名称
    private String mobilephone = "";//商户手机号
    private String bpId = "";
    private String agentNo = "";//代理商编号
    private String includeSon = "1";//包含下级商户
    private String createStartDate = "";//开始时间
    private String createEndDate = "";  //结束时间
    private String posType = "";//PoS类型
    private String merchantStatus = "";//商户状态
    private String agentNode = "";    //所属代理商
    private String extraFilter = "";
    private String teamId = "";     //团队ID
    private String teamEntryId = "";  //团队入网ID
    private String sn = "";           //SN码
    private String recommendedSource = ""; //推荐来源
    // Page 1 replaces the rows on screen and any later page appends to them, as decided in
    // showMerList.
    private int pageNo = 1; //第几页
    private String pageSize = "10";//每页显示数
    // A single map reused by every query; fillParams overwrites each of its keys before the map is
    // sent.
    private Map<String, Object> params = new HashMap<>();
    // Holds TYPE_DETAIL or TYPE_UPDATE and is read when the detail answer arrives.
    private int actionType;
    // -1 means the last answered page had rows; any other value is a page that came back empty and
    // should be requested again.
    private int nextPageNo = -1;
    private int lastPageNo = 1;//最近一次有应答的页号，列表请求失败时退回此页
    private boolean filterApplied = false;// 是否应用了筛选条件
    // The merchant whose detail request is in flight; showInsertMerDetail and saveForUpdate read
    // its sn, mobile phone and bp_id.
    private MerInfo.DataBean.ListBean selectedMer;
    private final int TYPE_DETAIL = 0;
    private final int TYPE_UPDATE = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_mer_info_list;
    }

    @Override
    protected String setTitle() {
        return "商户进件";
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current filter fields, and clearing
                // filterApplied means an empty answer shows the empty layout without clearing the
                // adapter.
                pageNo = 1;
                filterApplied = false;
                fillParams();
                merInfoPresenter.onStatistics(params);
                // The spinner closes after 1000 ms whatever the request does; the rows change only
                // when the answer reaches showMerList.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //nextPageNo!=-1表示上次加载无数据，沿用当时的页号，否则页号+1
                if (nextPageNo == -1) {
                    // Example: page 3 came back empty, so nextPageNo is 3 and this load-more asks
                    // for page 3 again rather than page 4.
                    pageNo++;
                } else {
                    pageNo = nextPageNo;
                }
                filterApplied = false;
                fillParams();
                merInfoPresenter.onStatistics(params);
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshInsertButton();
    }

    private void refreshInsertButton() {
        // The insert button is visible only when the switch equals exactly "1"; null or any other
        // value hides it.
        if (TextUtils.equals("1", UserManager.getInstance().getPubData().getMer_rec_switch())) {
            btn_insert_merchant.setVisibility(View.VISIBLE);
        } else {
            btn_insert_merchant.setVisibility(View.GONE);
        }
    }

    @Override
    protected void eventOnClick() {
        // 筛选
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on first use so the filter page always receives a bundle, even before
                // any filter has been returned.
                if (filterBundle == null) {
                    filterBundle = new Bundle();
                }
                // onActivityResult does not check request code 100; it reads any returned Intent
                // as a filter result.
                goActivityForResult("/MerInfoListAct/MerInfoFilterAct", filterBundle, 100);
            }
        });

        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview.smoothScrollToPosition(0);
            }
        });

        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Kept on the anonymous listener and recomputed on every scroll event.
            private int firstVisiblePosition = 0;       //记录RecyclerView可见的第一项
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager!=null && layoutManager instanceof LinearLayoutManager){
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Scrolling up shows the back-to-top button once the first visible item is
                    // past position 1, and scrolling down hides it only when item 0 is first.
                    if (dy < 0) {   //向上(y轴负值)
                        if (firstVisiblePosition > 1) {
                            go_up.setVisibility(View.VISIBLE);
                        }else {
                            go_up.setVisibility(View.GONE);
                        }
                    } else {
                        //当列表回滚到顶部的时候
                        if (firstVisiblePosition == 0) {
                            go_up.setVisibility(View.GONE);
                        } else {
                            go_up.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        btn_insert_merchant.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, so the list stays empty until the first page arrives.
        loadHelper = RecyclerViewUtils.createLoadHelper(listview);
        adapter = new MerInfoAdapter(mContext, null, R.layout.item_mer_info_listivew, this);
        listview.setAdapter(adapter);
        ((SuperAdapter) adapter).setOnItemClickListener(this);//条目点击
    }

    private void fillParams() {
        params.put("id", id); //id
        params.put("merchant_name", merchantName);//商户名称
        params.put("mobilephone", mobilephone);//商户手机号
        params.put("bp_id", bpId);
        // An empty or null agentNo, which the filter page can return, falls back to the logged-in
        // user's agent number.
        if (TextUtils.isEmpty(agentNo)) {
            params.put("agent_no", UserManager.getInstance().getAgentNo());
        } else {
            params.put("agent_no", agentNo);
        }
        params.put("create_start_date", createStartDate);//开始时间
        params.put("create_end_date", createEndDate);  //结束时间
        // The page number is sent as a string, the same as pageSize.
        params.put("pageNo", pageNo + "");//第几页
        params.put("pageSize", pageSize);//每页显示数
        params.put("include_son", includeSon);
        params.put("pos_type", posType);//PoS类型
        params.put("merchant_status", merchantStatus);//商户状态
        params.put("agent_node", agentNode);    //所属代理商
        params.put("team_id", teamId);     //团队ID
        params.put("team_entry_id", teamEntryId);  //团队入网ID
        params.put("sn", sn);           //SN码
        params.put("recommended_source", recommendedSource); //推荐来源
    }

    @Override
    public void showMerList(List<MerInfo.DataBean.ListBean> listBeen) {
        // Recorded for every answer, including an empty one, so that showError has a page to fall
        // back to.
        lastPageNo = pageNo;
        if (listBeen == null || listBeen.isEmpty()) {
            // Example: page 4 comes back empty, so nextPageNo becomes 4 and pageNo stays at 4 for
            // the next load-more.
            nextPageNo = pageNo;//留住当前页号
            if (filterApplied) {        //筛选后没数据，清空一下列表，再显示为空的占位图
                adapter.clear();
            }
            // Only an empty first page shows the placeholder; an empty later page keeps the rows
            // and marks the end of the data instead.
            if (pageNo == 1) {
                loadHelper.showEmptyLayout();         //首页没数据，显示为空的占位图
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            return;
        } else {
            loadHelper.showSuccessLayout();
            nextPageNo = -1;//重置
            // A full first page replaces the rows because the answer may come from a refresh or a
            // new filter; later pages append.
            if (pageNo == 1) {
                adapter.setData(listBeen);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addAll(listBeen);
            }
        }
    }

    // Any returned Intent is taken as a filter result, whatever the request or result code. Every
    // field is overwritten, so an extra that is absent becomes null. The new query starts from
    // page 1.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the filter page without a result changes nothing, and no new query starts.
        if (data == null) {
            return;
        }
        filterBundle = data.getExtras();
        bpId = data.getStringExtra("bp_id");
        merchantStatus = data.getStringExtra("state");//商户状态
        merchantName = data.getStringExtra("merchant_name"); //商户名称
        mobilephone = data.getStringExtra("mobilephone");//商户手机号
        createStartDate = data.getStringExtra("create_start_date");//开始时间
        createEndDate = data.getStringExtra("create_end_date");  //结束时间

        includeSon = data.getStringExtra("include_son");
        posType = data.getStringExtra("pos_type");  //PoS类型
        agentNo = data.getStringExtra("agent_no");
        teamId = data.getStringExtra("team_id");  //团队ID
        teamEntryId = data.getStringExtra("team_entry_id");//团队入网ID
        sn = data.getStringExtra("sn");    //SN码
        recommendedSource = data.getStringExtra("recommended_source"); //推荐来源
        // Setting this also stops onResume, which runs after this callback, from triggering an
        // auto refresh that would reset the flag before the filtered answer arrives.
        filterApplied = true;
        pageNo = 1;
        fillParams();
        merInfoPresenter.onStatistics(params);
    }


    // btn_insert_merchant sends its clicks here, and the handler opens the new merchant flow
    // without checking which view was clicked.
    @Override
    public void onClick(View v) {
        //商户进件
        goActivity("/MerInfoListAct/InsertMerchantAct");
    }


    @Override
    public void onItemClick(View adapterView, int i, int pos) {
        // Set before the request because showInsertMerDetail chooses its branch from actionType
        // when the answer comes back.
        actionType = TYPE_DETAIL;
        // pos indexes the adapter's current data, so the cast assumes every row holds a merchant
        // list entry.
        selectedMer = (MerInfo.DataBean.ListBean) adapter.getItem(pos);
        insertMerDetailPresenter.onPair(selectedMer.getMerchant_no(), selectedMer.getBp_id());
    }

    @Override
    public void showInsertMerDetail(InsertMerDetailInfo.DataBean data) {
        // A null detail does nothing, and actionType stays set until the next click.
        if (data == null) {
            return;
        }
        switch (actionType) {
            case TYPE_DETAIL://保存商户详情后进入详情页
                //商户基本信息
                SpUtils.remove("KEY_MER_INFO");
                SpUtils.saveObject(data.getMerInfo(), "KEY_MER_INFO");
                //商户扩展信息-提交审核材料
                SpUtils.remove("KEY_BUSINESS_INFO");
                SpUtils.saveObject(data.getPrayerRequireItemList(), "KEY_BUSINESS_INFO");
                //商户业务费率
                SpUtils.remove("KEY_SERVICE_RATE");
                SpUtils.saveObject(data.getMerServiceRateList(), "KEY_SERVICE_RATE");
                //商户业务限额
                SpUtils.remove("KEY_SERVICE_QUOTA");
                SpUtils.saveObject(data.getMerServiceQuotaList(), "KEY_SERVICE_QUOTA");
                //商户附件资料
                SpUtils.remove("KEY_PAPERS_FILE");
                SpUtils.saveObject(data.getPhotoRequireItemList(), "KEY_PAPERS_FILE");

                // The bundle is inherited and reused across navigations, so keys set earlier stay
                // in it unless they are overwritten here.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("mobilePhone", selectedMer.getMobilephone());
                bundle.putString("sn", selectedMer.getSn());
                goActivity("/MerInfoListAct/InsertMerchantDetailAct", bundle);

                break;
            case TYPE_UPDATE://修改商户资料
                saveForUpdate(data);
                break;
        }

    }

    @Override
    public void onInsertClick(MerInfo.DataBean.ListBean item) {
        // Same detail request as a row tap, but the answer goes to saveForUpdate instead of the
        // detail page.
        actionType = TYPE_UPDATE;
        selectedMer = item;
        insertMerDetailPresenter.onPair(item.getMerchant_no(), item.getBp_id());
    }

    // Converts the fetched detail into the ServiceInfo and InsertMerParams shapes that the edit
    // flow reads and saves each one under its SpUtils key. Papers, rates and quotas are copied
    // field by field, while the basic info and bank card info are assembled from the merchant
    // record and the prayer require items. The method then clears a local storage directory and
    // opens CompleteDataAct with the merchant's sn and bp_id.
    public void saveForUpdate(InsertMerDetailInfo.DataBean data) {

        //商户附件资料
        List<ServiceInfo.DataBean.AddRequireItemBean> papersList = new ArrayList<>();
        ServiceInfo.DataBean.AddRequireItemBean pa;
        for (InsertMerDetailInfo.DataBean.PhotoRequireItemListBean p : data.getPhotoRequireItemList()) {
            pa = new ServiceInfo.DataBean.AddRequireItemBean();
            pa.setItemId(p.getMri_id());
            pa.setUrl(p.getContent());
            pa.setItemName(p.getItemName());
            pa.setCheckMsg(p.getCheckMsg());
            pa.setRemark(p.getRemark());
            pa.setStatus(p.getStatus());
            pa.setPhoto(p.getPhoto());
            papersList.add(pa);
        }
        // The papers, rate and quota keys are the same ones the detail branch fills, but here they
        // get the converted ServiceInfo beans.
        SpUtils.remove("KEY_PAPERS_FILE");
        SpUtils.saveObject(papersList, "KEY_PAPERS_FILE");
        //商户业务费率
        List<ServiceInfo.DataBean.ServiceRateBean> rateList = new ArrayList<>();
        ServiceInfo.DataBean.ServiceRateBean r;
        for (InsertMerDetailInfo.DataBean.MerServiceRateListBean b : data.getMerServiceRateList()) {
            r = new ServiceInfo.DataBean.ServiceRateBean();
            r.setServiceId(b.getService_id());              //业务类型-ID
            r.setServiceName(b.getService_name());          //业务类型-Name
            r.setCardType(b.getCard_type());               //卡类型
            r.setRateType(b.getRate_type());               //费率类型
            r.setRate(b.getRate());                     //费率
            r.setCapping(b.getCapping());                   //封顶
            r.setSafeLine(b.getSafe_line());
            r.setSingleNumAmount(b.getSingle_num_amount());
            r.setHolidaysMark(b.getHolidays_mark());         //是否适用节假日
            r.setLadder1Rate(b.getLadder1_rate());            //阶梯一费率
            r.setLadder1Max(b.getLadder1_max());                 //阶梯一数额
            r.setLadder2Rate(b.getLadder2_rate());            //阶梯二费率
            r.setLadder2Max(b.getLadder2_max());                 //阶梯二数额
            r.setLadder3Rate(b.getLadder3_rate());            //阶梯三费率
            r.setLadder3Max(b.getLadder3_max());                 //阶梯三数额
            r.setLadder4Rate(b.getLadder4_rate());            //阶梯四费率
            r.setLadder4Max(b.getLadder4_max());                 //阶梯四数额
            rateList.add(r);
        }
        SpUtils.remove("KEY_SERVICE_RATE");
        SpUtils.saveObject(rateList, "KEY_SERVICE_RATE");
        //商户业务限额
        List<ServiceInfo.DataBean.ServiceQuotaBean> quotaList = new ArrayList<>();
        ServiceInfo.DataBean.ServiceQuotaBean r2;
        for (InsertMerDetailInfo.DataBean.MerServiceQuotaListBean b : data.getMerServiceQuotaList()) {
            r2 = new ServiceInfo.DataBean.ServiceQuotaBean();
            r2.setServiceName(b.getService_name());//业务类型-Name
            r2.setServiceId(b.getService_id());  //业务类型-ID
            r2.setCardType(b.getCard_type());                       //卡类型
            r2.setHolidaysMark(b.getHolidays_mark());                //是否适用节假日
            r2.setSingleMinAmount(b.getSingle_min_amount());
            r2.setSingleDayAmount(b.getSingle_day_amount());
            r2.setSingleCountAmount(b.getSingle_count_amount());
            r2.setSingleDaycardCount(b.getSingle_daycard_amount());
            quotaList.add(r2);
        }
        SpUtils.remove("KEY_SERVICE_QUOTA");
        SpUtils.saveObject(quotaList, "KEY_SERVICE_QUOTA");

        //商户基本信息
        InsertMerParams.MerInfo merInfo = new InsertMerParams.MerInfo();
        InsertMerDetailInfo.DataBean.MerInfoBean merInfoBean = data.getMerInfo();
        merInfo.setMobilephone(data.getMerInfo().getMobilephone());
        merInfo.setLawyer(merInfoBean.getLawyer());
        merInfo.setIdCardNo(merInfoBean.getIdCardNo());
        merInfo.setMerchantNo(merInfoBean.getMerchantNo());
        merInfo.setMerchantName(merInfoBean.getMerchantName());
        // Example: province A, city B and district C give area "A-B-C".
        merInfo.setArea(merInfoBean.getProvince() + "-" + merInfoBean.getCity() + "-" + merInfoBean.getDistrict());
        merInfo.setBusinessType(merInfoBean.getBusinessType());
        merInfo.setBusinessTypeStr(merInfoBean.getBusinessTypeName());
        merInfo.setIndustryType(merInfoBean.getIndustryType());
        merInfo.setIndustryTypeStr(merInfoBean.getIndustryTypeName());

        //银行卡信息
        InsertMerParams.MerCardInfo merCardInfo = new InsertMerParams.MerCardInfo();
        // Each item is matched by mri_id; ids other than those listed, and id 6, leave both
        // objects unchanged.
        for (InsertMerDetailInfo.DataBean.PrayerRequireItemListBean f : data.getPrayerRequireItemList()) {
            String mri_id = f.getMri_id();
            switch (mri_id) {
                case "1":
                    // Only the exact text "对私" maps to account type 1, and any other content,
                    // including null, maps to 2.
                    if ("对私".equals(f.getContent())) {
                        merCardInfo.setAccountType("1");      //账户类型：1对私，2对公
                    } else {
                        merCardInfo.setAccountType("2");      //账户类型：1对私，2对公
                    }
                    break;
                case "2":
                    merCardInfo.setAccountName(f.getContent());   //银行开户姓名
                    break;
                case "3":
                    merCardInfo.setAccountNo(f.getContent());     //银行卡号
                    break;
                case "4":
                    merCardInfo.setBranch(f.getContent());        //银行支行
                    break;
                case "5":
                    merCardInfo.setCnapsNo(f.getContent());       //银行联行行号
                    break;
                case "6":
                    break;
                case "7":
                    if (!TextUtils.isEmpty(f.getContent())) {
                        String[] split = f.getContent().split("-");
                        // Example: content "P-C-D-12 Road" splits into four parts, and only "12
                        // Road" becomes the address.
                        merInfo.setAddress(split[split.length - 1]);     //地址取最后一段
                    }
                    break;
                case "15":
                    merCardInfo.setBranchAddress(f.getContent());     //银行支行地址
                    break;
            }
        }
        // Unlike the keys above, these two are saved without being removed first.
        SpUtils.saveObject(merInfo, "KEY_MER_INFO");
        SpUtils.saveObject(merCardInfo, "KEY_MER_CARD_INFO");
        // The local directory is deleted before the edit flow starts, so that flow begins without
        // files left from an earlier session.
        StorageUtils.deleteDir(StorageUtils.ROOT_PATH + "/albeza_agentV2");
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("sn", selectedMer.getSn());
        bundle.putString("bp_id", selectedMer.getBp_id());
        // The next page reads this flag to learn that it is editing an existing merchant.
        SpUtils.putString("merchant_ope_type", "update_merchant");
        goActivity("/InsertMerchantAct/CompleteDataAct", bundle);
    }

    // A failed list request goes back to the last page that answered, so the next load-more asks
    // for the failed page again. The detail fetch reports here too; with no list request pending
    // pageNo already equals lastPageNo.
    @Override
    public void showError(String msg) {
        super.showError(msg);
        pageNo = lastPageNo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 unless a filter result is still waiting to be
        // answered.
        if (!filterApplied) {
            refreshLayout.autoRefresh();
        }
    }

}
