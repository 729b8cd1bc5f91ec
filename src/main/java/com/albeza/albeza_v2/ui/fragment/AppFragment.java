/*
 * Shows a grid of app entries and opens a screen based on the name of the tapped entry. initView
 * builds the default grid, and IntPair bus events then change it. Message 3 re-reads the public
 * data switches and removes, edits or inserts entries, and it also redraws the title bar. Message
 * 1 updates the progress value of the terminal request entry. Entries are found by their display
 * name, so a renamed entry must use the same string in initShopList, onPubDataEvent and
 * onItemClick. Returning from the device request screen posts IntValue(2) on AppBus.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.adapter.AppGirdAdapter;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.model.IntPair;
import com.albeza.albeza_v2.model.IntValue;
import com.albeza.albeza_v2.ui.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/APPFragment")
public class AppFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    private List<ShopInfo> shopList;

    @BindView(R.id.gv_app)
    ScrollGridView gv_app;

    private AppGirdAdapter adapter;

     @Override
    public int getLayoutId() {
        return R.layout.fragment_appfragment;
    }

    @Override
    protected void initView() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        // Both flags are true here, so the grid starts with all seven default entries: merchant,
        // terminal request, staff, dispute, download, statistics date and statistics code.
        initShopList(true,true);
    }

    /**
     * Builds the default grid; the order of adds is the order shown. isHasProgress adds the
     * terminal request entry, whose badge onPubDataEvent msg 1 sets.
     */
    private void initShopList(boolean isHasShop, boolean isHasProgress) {
        shopList = new ArrayList<>();
        if(isHasShop)shopList.add(new ShopInfo("特约商户",R.mipmap.app_sdsh, 0));
        if(isHasProgress)shopList.add(new ShopInfo("机具申请",R.mipmap.app_jjsq, 0));
        shopList.add(new ShopInfo("人员管理",R.mipmap.app_yygl, 0));
        shopList.add(new ShopInfo("调单管理",R.mipmap.app_ddgl, 0));
        shopList.add(new ShopInfo("下载APP",R.mipmap.app_app, 0));
        shopList.add(new ShopInfo(getString(R.string.statistics_date_text),R.mipmap.app_cjtsj, 0));
        shopList.add(new ShopInfo(getString(R.string.statistics_date_code_text),R.mipmap.app_cjttgm, 0));
        // A new adapter is created each time, so calling this again replaces whatever the events
        // have changed in the grid.
        adapter = new AppGirdAdapter(mContext, shopList, R.layout.item_app_girdview);
        gv_app.setAdapter(adapter);
        gv_app.setOnItemClickListener(this);
    }

    @Subscribe
    public void onPubDataEvent(IntPair event) {
         // first is the message kind; second is used only by message 1, as the progress value of
         // the terminal request entry.
         int msg = event.getFirst();
         int progress = event.getSecond();
        if (msg == 3) {
            setupTitleBar();
            String super_push_share_switch = UserManager.getInstance().getPubData().getSuper_push_share_switch();
            boolean isOpenSPS = true;//特约商户开关是否开启
            boolean isOpenJGSQ = true;//超级推开关是否开启
            //特约商户开关是否开启
            if (!TextUtils.equals(UserManager.getInstance().getPubData().getAcq_mer_rec_switch(), "0"))
                isOpenSPS = true;
            else
                isOpenSPS = false;
            //超级推开关是否开启
            if (!TextUtils.equals(super_push_share_switch, "0"))
                isOpenJGSQ = true;
            else
                isOpenJGSQ = false;
            // Any value other than "0", including null, counts as switched on, so the merchant
            // entry is removed only on an explicit "0".
            if (!isOpenSPS) {
                //关闭特约商户开关
                List<ShopInfo> shopInfos = adapter.getData();
                // Only the first matching entry is removed, then the loop stops; if the entry is
                // already gone, nothing changes.
                for (int i = 0; i < shopInfos.size(); i++) {
                    ShopInfo shopInfo = shopInfos.get(i);
                    if (shopInfo.getName().equals("特约商户")) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
            if(!isOpenJGSQ){
                //关闭统计日期和推广码
                List<ShopInfo> shopInfos = adapter.getData();
                // Removes both statistics entries. After the date entry is removed, i-- makes the
                // loop check index i again, where the next entry has moved. Example: date at 5 and
                // code at 6; date is removed, the code entry shifts to 5, i returns to 5 and the
                // code entry is removed. The break assumes the date entry comes before the code
                // entry, as initShopList adds them.
                for (int i = 0; i < shopInfos.size(); i++) {
                    ShopInfo shopInfo = shopInfos.get(i);
                    if (shopInfo.getName().equals(getString(R.string.statistics_date_text))) {
                        adapter.remove(i);
                        i--;
                    } else if (shopInfo.getName().equals(getString(R.string.statistics_date_code_text))) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
            String survey_show_flag = UserManager.getInstance().getPubData().getSurvey_show_flag();
            if (TextUtils.equals(survey_show_flag, "1")) {
                //打开调单管理开关
                List<ShopInfo> shopInfos = adapter.getData();
                // With the survey flag "1", the dispute entry keeps its name, so its click route
                // stays the same, but it gets the app_jjsq icon and a value of -1.
                for (int i = 0; i < shopInfos.size(); i++) {
                    ShopInfo shopInfo = shopInfos.get(i);
                    if (shopInfo.getName().equals("调单管理")) {
                        adapter.set(i, new ShopInfo("调单管理", R.mipmap.app_jjsq,-1));
                        break;
                    }
                }
            }
            String threeDataEntrySwitch = UserManager.getInstance().getPubData().getThreeDataEntrySwitch();
            if (TextUtils.equals(threeDataEntrySwitch, "1")) {
                //打开三方数据开关
                List<ShopInfo> shopInfos = adapter.getData();
                String name = "三方数据";
                ShopInfo sfsjInfo = new ShopInfo(name, R.mipmap.app_sfsj, 0);

                boolean flag = false;
                // The name check stops a second copy of the third-party entry when message 3
                // arrives more than once; insert(0, …) places it first in the grid.
                for (int i = 0; i < shopInfos.size(); i++) {
                    ShopInfo shopInfo = shopInfos.get(i);
                    if (name.equals(shopInfo.getName())){
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    adapter.insert(0, sfsjInfo);
                }
            }
        } else if (msg == 1) {
            // The progress from the event replaces the terminal request entry's value; if that
            // entry is not in the grid, the event has no effect.
            List<ShopInfo> shopInfos = adapter.getData();
            for (int i = 0; i < shopInfos.size(); i++) {
                ShopInfo shopInfo = shopInfos.get(i);
                if (shopInfo.getName().equals("机具申请")) {
                    adapter.set(i, new ShopInfo("机具申请",R.mipmap.app_jjsq,progress));
                    break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        setupTitleBar();
    }

    /**
     * The right button shows the new-message icon only when the public data has Notice_new_flag
     * "1"; the plain icon is used otherwise and when there is no public data. A tap opens the news
     * center.
     */
    private void setupTitleBar() {
        titleBar.setShowRight(0);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        PubDataInfo.DataBean dataBean = UserManager.getInstance().getPubData();
        if(dataBean!=null){
            if(TextUtils.equals("1",dataBean.getNotice_new_flag())){
                titleBar.setRightResource(R.mipmap.msg_new_black);
            }else{
                titleBar.setRightResource(R.mipmap.msg);
            }
        }else{
            titleBar.setRightResource(R.mipmap.msg);
        }
        titleBar.setRightOnClickListener(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void onRightClick(View view) {
                goActivity("/home/NewsCenterActivity");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopInfo shopInfo = (ShopInfo) parent.getAdapter().getItem(position);
        // A null item is ignored, so a tap without data does nothing.
        if (shopInfo == null)
            return;
        // The statistics date name comes from a string resource, which a switch case label cannot
        // use, so it is checked before the switch.
        String text = getString(R.string.statistics_date_text);
        if (TextUtils.equals(text, shopInfo.getName())) {
            goActivity("/app/SuperPushActivity");
            return;
        }
        // A name that matches no case, such as the statistics code entry under its resource text,
        // does nothing on tap.
        switch (shopInfo.getName()) {
            case "人员管理":
                goActivity("/app/PersonManageActivity");
                break;
            case "下载APP":
                goActivity("/app/AppInfoAct");
                break;
            case "超级推推广码":
                goActivity("/app/ShareActionActivity");
                break;
            case "商户进件":
                goActivity("/merchantInfo/MerInfoListAct");
                break;
            case "机具申请":
                Intent intent = new Intent(mContext, ApplyforDevicesActivity.class);
                // Request code 105 is matched in onActivityResult when this screen returns.
                startActivityForResult(intent, 105);
                break;
            case "特约商户":
                goActivity("/home/path/ReceivingmerchantEntry");
                break;
            case "调单管理":
                goActivity("/dallot/DallotActivity");
                break;
            case "抢占商机":
                showError("敬请期待");
                break;
            case "三方数据":
                goActivity("/app/ThreeDataAct");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts and the returned Intent is not read; only the request code
        // decides whether IntValue(2) is posted.
        if (requestCode == 105) {
            AppBus.getInstance().post(new IntValue(2));
        }
    }
}
