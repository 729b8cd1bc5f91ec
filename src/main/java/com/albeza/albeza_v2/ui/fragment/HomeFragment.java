/*
 * Runs the home screen: counters for trade amount and merchants, a vertical notice ticker, an
 * advert banner and a grid of feature entries. initView builds the views and starts an automatic
 * pull refresh, whose handler announces the refresh on AppBus and asks the home presenter for
 * data. Results arrive through showIndexData, showNotices and showBanners, and showToken opens the
 * points web page. An AppBus IntPair event with first value 3 applies public settings that hide or
 * show the notice bar, set the activation-code flag and rebuild the grid. Grid clicks are
 * dispatched by each entry's display name.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.listener.NoDoubleItemClickListener;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.TabUtils;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.SaleAdvAdapter;
import com.albeza.albeza_v2.adapter.ShopGirdAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.model.IntPair;
import com.albeza.albeza_v2.model.IntValue;
import com.albeza.albeza_v2.mvp.home.HomePresenter;
import com.albeza.albeza_v2.mvp.home.HomeView;
import com.albeza.albeza_v2.contract.TokenPresenter;
import com.albeza.albeza_v2.contract.TokenView;
import com.albeza.albeza_v2.ui.view.CustomDisplayView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = {HomePresenter.class,TokenPresenter.class })
@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseMvpFragment implements HomeView, TokenView {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.stv_myBis_count)
    SuperTextView stv_myBis_count;
    @BindView(R.id.stv_newBis_count)
    SuperTextView stv_newBis_count;
    @BindView(R.id.stv_todayTrade_count)
    SuperTextView stv_todayTrade_count;
    @BindView(R.id.vtv_notice_content2)
    VerticalTextview verticalTextview;
    @BindView(R.id.gv_shop)
    ScrollGridView gv_shop;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_adv)
    RelativeLayout advPager;
    @BindView(R.id.ctl_notice_content)
    ConstraintLayout ctl_notice_content;
    @BindView(R.id.rLayout_todayTrade_count)
    ConstraintLayout rLayout_todayTrade_count;
    @InjectPresenter
    private HomePresenter homePresenter;
    @InjectPresenter
    private TokenPresenter pointsPresenter;
    // Titles and notice items are refilled together in showNotices, so ticker position i names
    // noticeList item i, which the click handler relies on.
    private ArrayList<String> noticeTitles = new ArrayList<String>();
    private List<NoticeInfo.DataBean> noticeList = new ArrayList<>();
    private ShopGirdAdapter shopAdapter;
    private List<ShopInfo> shopItems = new ArrayList<>();

    private CustomDisplayView advView;
    private SaleAdvAdapter advAdapter;
    // Starts as "0", so the activation-code entry stays out of the grid until onUserInfoEvent
    // reads "1" from the public data.
    private String nfcActFlag="0";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_homefragment;
    }

    @Override
    protected void initView() {
        setupNoticeScroll();
        // The adapter starts with no data; buildShopItems fills it at once with the base entries
        // plus merchant onboarding, without the points entry.
        shopAdapter = new ShopGirdAdapter(mContext, null, R.layout.item_shop_girdview);
        buildShopItems(true, false);
        setupAdvBanner();
        setupShopItemClick();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Both a user pull and the autoRefresh call below run refreshHome.
        refreshLayout.setOnRefreshListener((OnRefreshListener) (refreshLayout -> refreshHome(refreshLayout)));
       refreshLayout.autoRefresh();
    }

    private void refreshHome(RefreshLayout refreshLayout) {
        // The refresh is announced on AppBus with value 2 before the reload, and the header is
        // closed after one second without waiting for the data.
        AppBus.getInstance().post(new IntValue(2));
        reloadHomeData();
        refreshLayout.finishRefresh(1000);
    }

    private void setupShopItemClick() {
        gv_shop.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                onShopItemSelected(adapterView,pos);
            }
        });
    }

    private void reloadHomeData() {
        // The three presenter calls run in this order; the fragment gets the data only through the
        // HomeView methods it overrides below.
        homePresenter.onSuccess();
        homePresenter.onFailure();
        homePresenter.onComplete();
    }


    // Only events whose first value is 3 are handled; any other IntPair is ignored.
    @Subscribe
    public void onUserInfoEvent(IntPair userInfo) {
        if (userInfo.getFirst() == 3) {
          refreshTitleBar();
            String sdb_home_msg_switch = UserManager.getInstance().getPubData().getSdb_home_msg_switch();
            String mer_rec_switch = UserManager.getInstance().getPubData().getMer_rec_switch();
            // TextUtils.equals accepts null, so the notice bar is hidden only for exactly "0";
            // null or any other value shows it.
            if (TextUtils.equals(sdb_home_msg_switch, "0")) {
                //消息通知不显示
                ctl_notice_content.setVisibility(View.GONE);
            } else {
                ctl_notice_content.setVisibility(View.VISIBLE);
            }
            //获取nfc商品开关
            nfcActFlag=UserManager.getInstance().getPubData().getOpenNfcActCodeFlag();

            //显示商户接件
            buildShopItems(true,false);
            // The grid is built once and then rebuilt with the points entry when
            // getOpenFloor9Points() is 1.
            if(UserManager.getInstance().getPubData().getOpenFloor9Points()==1)
            {
                buildShopItems(true,true);
            }

        }

    }

    // The ticker shares the noticeTitles list, shows each title for 3000 ms and takes 600 ms to
    // move to the next.
    private void setupNoticeScroll() {
        verticalTextview.setTextList(noticeTitles);
        verticalTextview.setText(14, 0, mContext.getResources().getColor(R.color.color_E9A648));
        verticalTextview.setTextStillTime(3000);
        verticalTextview.setAnimTime(600);
        verticalTextview.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards the lookup while no notices have arrived, since position indexes
                // noticeList.
                if (noticeList.isEmpty()) return;
                NoticeInfo.DataBean noticeItem = noticeList.get(position);
                //分润的消息定位到分润列表页面
                if(noticeItem.isIs_profit()){
                    goActivity("/my/IncomeAct");
                    return;
                }
                // Other notices open the web view page in news-center mode with the notice link.
                Bundle bundle = new Bundle();
                bundle.putString("title", "消息详情");
                bundle.putString("intent_flag", "news_center");
                bundle.putString("link", noticeItem.getLink());
                SpUtils.putString("news_content", noticeItem.getContent());//公告内容放到这里
                goActivity("/config/path/WebViewActivity", bundle);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
       // Rebuilt on each visibility so the message icon follows the current new-notice flag.
       refreshTitleBar();
    }

    private void refreshTitleBar() {
        titleBar.setShowRight(0);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        PubDataInfo.DataBean pubDataInfo = UserManager.getInstance().getPubData();
        if (pubDataInfo != null) {
            // Only a flag of "1" shows the new-message icon; missing public data or any other flag
            // shows the plain one.
            if (TextUtils.equals("1", pubDataInfo.getNotice_new_flag()))
                titleBar.setRightResource(R.mipmap.msg_new);
            else
                titleBar.setRightResource(R.mipmap.msg);
        } else {
            titleBar.setRightResource(R.mipmap.msg);
        }

        // The click listener is set again on every refresh and always opens the news center.
        titleBar.setRightOnClickListener(view -> onTitleBarRightClick(view));
    }

    private void onTitleBarRightClick(View view) {
        goActivity("/home/NewsCenterActivity");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker scrolls only between onResume and onPause, where it is stopped.
        if (verticalTextview != null) {
            verticalTextview.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (verticalTextview != null) {
            verticalTextview.stopAutoScroll();
        }
    }


    // Entries are added in a fixed order. Example: arguments true and false with nfcActFlag "1"
    // give seven entries: 商户管理, 交易查询, 代理管理, 机具管理, 商户进件, 激活码, 拓展代理. With the second argument true,
    // 积分POS follows as the eighth.
    private void buildShopItems(boolean isAddShenQingJiaMeng,boolean isAddJiFenGouMai) {

        // shopItems is reused across calls, so clearing it keeps a rebuild from doubling the
        // entries.
        shopItems.clear();

        shopItems.add(new ShopInfo("商户管理", R.mipmap.pg_shgl));

        shopItems.add(new ShopInfo("交易查询", R.mipmap.pg_jycx));

        shopItems.add(new ShopInfo("代理管理", R.mipmap.pg_dlgl));

        shopItems.add(new ShopInfo("机具管理", R.mipmap.pg_jjgl));

        if (isAddShenQingJiaMeng) {
            shopItems.add(new ShopInfo("商户进件", R.mipmap.pg_shjj));
        }

        if (TextUtils.equals(nfcActFlag, "1")) {
            shopItems.add(new ShopInfo("激活码", R.mipmap.pg_jhm));
        }

        shopItems.add(new ShopInfo("拓展代理", R.mipmap.pg_tzdl));

        if (isAddJiFenGouMai) {
            shopItems.add(new ShopInfo("积分POS", R.mipmap.pg_jfpos));
        }

        // The adapter's rows are replaced and the adapter is set on the grid again, so the grid
        // shows the rebuilt list.
        shopAdapter.replaceAll(shopItems);
        gv_shop.setAdapter(shopAdapter);
    }

    // Tapping the trade amount switches to tab index 1.
    @OnClick(R.id.rLayout_todayTrade_count)
    public void onClickTodayTradeCount() {

        TabUtils.switchTab(1);
    }

        @OnClick(R.id.rLayout_myMerchant)
        public void onClickMymerchant() {
            goActivity("/merchant/MerchantSummaryAct");
        }

        @OnClick(R.id.rLayout_todayNewMerchant)
        public void onClickMymerchantToday() {
            goActivity("/merchant/MerchantTodaySummaryAct");
        }


    private void setupAdvBanner() {
        advPager.removeAllViews();
        advAdapter = new SaleAdvAdapter(getContext());
        advView = new CustomDisplayView(getContext());
        advView.setAdapter(advAdapter);
        advPager.addView(advView);
    }

    // The switch matches display names, so each label here must equal the string used in
    // buildShopItems; a null item or an unmatched name does nothing.
    private void onShopItemSelected(AdapterView<?> adapterView, int index) {

        ShopInfo shopItem = (ShopInfo) adapterView.getAdapter().getItem(index);
        if (shopItem == null) return;
        switch (shopItem.getName()) {
         case "商户管理":
                goActivity("/merchantmanager/MerchantManagerAct");//商户管理
                break;

            case "代理管理":
                // The agent list opens unfiltered: all filter fields are empty and has_child is
                // set to "OTHERALL".
                Bundle data = new Bundle();
                data.putString("agent_name", "");//     代理名称
                data.putString("agentNo", "");//	    所属代理商编号
                data.putString("create_start_time", "");//	  创建开始时间
                data.putString("create_end_time", "");//	创建截止时间
                data.putString("has_child", "OTHERALL");
                data.putString("mobilephone", "");//	代理手机号码
                goActivity("/agent/AgentListActivity", data);
                break;


            case "交易查询":
                goActivity("/homePage/TransQuery");//交易查询
                break;
            case "机具管理":
                goActivity("/home/DevicesManageAct");
                break;
            case "激活码":
                Bundle stringBundle = new Bundle();
                stringBundle.putString("intent_flag", "act_gen");
                 goActivity("/actCode/ActCodeDetailsActivity",stringBundle);
                break;
        case "拓展代理":
                // Opening the share page needs public data with right_share_activity true; missing
                // data or a false flag shows an error instead.
                PubDataInfo.DataBean dataBean = UserManager.getInstance().getPubData();
                if (dataBean != null) {
                    boolean rightShareAct = dataBean.isRight_share_activity();//邀请下级分享
                    if (!rightShareAct) {
                        showError(getString(R.string.str_error));
                        return;
                    }
                    goActivity("/exapend/ShowBillAct");
                } else {

                    showError("系统繁忙，请稍后重新");
                }
                break;
            case "商户进件":
                goActivity("/merchantInfo/MerInfoListAct");
                break;
            case "积分POS":

                // The points entry opens nothing itself; it only calls the token presenter's
                // decline.
                pointsPresenter.decline();

                break;
            case "知行学院":
                goActivity("/home/InformationAct");
                break;

            case "更多":
                TabUtils.switchTab(2);

                break;
                default:

                break;
        }
    }

    /**
     * 首页数据
     *
     * @param indexData
     */
    @Override
    public void showIndexData(LoadIndexDataInfo.DataBean indexData) {


        //今日交易金额
        String daySumTransAmount = AmountUtils.toDisplayAmount(AmountUtils.formatAmount(indexData.getDaySumTransAmount()));
        //所有商户数
        final int allMerchant = indexData.getAllMerchant();
        //今日新增商户数
        final int todayNewlyMerchant = indexData.getTodayNewlyMerchant();


        // Each counter is written only if its view is not null; the trade amount is formatted by
        // AmountUtils and set bold in the centre.
        if (stv_todayTrade_count != null) {
            SpannableStringBuilder texts = new SpanUtils()
                    .setForegroundColor(getResources().getColor(R.color.white))
                    .setFontSize(15, true)
                    .append(" " + String.format("%s", daySumTransAmount))
                    .setForegroundColor(getResources().getColor(R.color.white))
                    .setFontSize(34, true)
                    .create();
            stv_todayTrade_count.setCenterString(texts);//今日交易额
            stv_todayTrade_count.setCenterTextIsBold(true);
        }
        if (stv_myBis_count != null) {
            // Counts get the 户 suffix, so 12 merchants show as "12户".
            stv_myBis_count.setCenterString(String.valueOf(allMerchant) + "户");
        }
        if (stv_newBis_count != null) {
            stv_newBis_count.setCenterString(String.valueOf(todayNewlyMerchant) + "户");
        }
    }


    /**
     * 刷新通告
     *
     * @param list
     */
    @Override
    public void showNotices(List<NoticeInfo.DataBean> list) {
        // Both lists are cleared and refilled from the same list in the same order, so titles and
        // items stay aligned; three notices give titles 0 to 2 matching items 0 to 2.
        noticeTitles.clear();
        noticeList.clear();
        noticeList.addAll(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NoticeInfo.DataBean data = list.get(i);
            noticeTitles.add(data.getTitle());
        }
        verticalTextview.setTextList(noticeTitles);
    }


    @Override
    public void showBanners(List<BannerInfo.DataBean> banners) {
        // An empty banner list hides the banner area and leaves its current view in place.
        if (CommonUtils.isEmpty(banners)) {
            advPager.setVisibility(View.GONE);
            return;
        } else {
            advPager.setVisibility(View.VISIBLE);
        }
        // Each call replaces the banner view from setupAdvBanner with a new view and adapter
        // before giving it the banners.
        advPager.removeAllViews();
        advAdapter = new SaleAdvAdapter(getContext());
        advView = new CustomDisplayView(getContext());
        advView.setAdapter(advAdapter);
        advPager.addView(advView);
        advView.setDatas(banners);
    }

    @Override
    public void showToken(String weburl) {
        // The URL must be non-empty and an http or https address by URLUtil.isNetworkUrl;
        // otherwise an error shows and no page opens.
        if (TextUtils.isEmpty(weburl) || !URLUtil.isNetworkUrl(weburl)) {
            showError("地址有误暂时访问不了，请稍后重试！");
            return;
        }
        Bundle bundle = new Bundle();
        // The URL is passed under "canps_query", which is also the intent flag, with closeJFWin
        // set to "0".
        bundle.putString("title", "兑pos");
        bundle.putString("closeJFWin", "0");
        bundle.putString("canps_query", weburl);
        bundle.putString("intent_flag", "canps_query");
        goActivity("/config/path/WebViewActivity", bundle);
    }
}
