/*
 * Main tabbed screen with four pages whose titles, icons and fragments line up by index. The
 * getters give the base class the layout ids, titles, icons and fragments. initData calls the
 * notice and merchant parameter presenters. The show callbacks store returned data, put a dot on
 * the tab at index 2 or post events on AppBus. Page switches requested over AppBus arrive in
 * onPageEvent, and the back key asks for confirmation before the app exits.
 */
package com.albeza.albeza_v2;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.utils.AppExitUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.model.IntPair;
import com.albeza.albeza_v2.model.IntTuple;
import com.albeza.albeza_v2.model.IntValue;
import com.albeza.albeza_v2.business.MerchantParamsPresenter;
import com.albeza.albeza_v2.business.MerchantParamsView;
import com.albeza.albeza_v2.contract.PubDataPresenter;
import com.albeza.albeza_v2.contract.PubDataView;
import com.albeza.albeza_v2.notice.NoticePresenter;
import com.albeza.albeza_v2.notice.NoticeView;
import com.albeza.albeza_v2.mvp.type.TypePresenter;
import com.albeza.albeza_v2.mvp.type.TypeView;
import com.albeza.albeza_v2.util.AppUtils;
import com.albeza.albeza_v2.util.StatusBarUtils;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 应用程序主窗口
 */
@Route(path = "/config/path/main")
@PresenterBinding(value = {NoticePresenter.class, TypePresenter.class, PubDataPresenter.class, MerchantParamsPresenter.class})
public class MainActivity extends AbstractCommonTabLayout2 implements MerchantParamsView, NoticeView, PubDataView, TypeView, EasyPermissions.PermissionCallbacks {
    @InjectPresenter
    private NoticePresenter noticePresenter;
    @InjectPresenter
    private TypePresenter accountPresenter;
    @InjectPresenter
    private PubDataPresenter configPresenter;
    @InjectPresenter
    private MerchantParamsPresenter publicDataPresenter;

    // Index order here must match selectIconIds, unselectIconIds, the fragments built in
    // getFragmentList and the positions handled in getCurrentTab.
    private String[] titles = {"首页", "数据", "应用", "我的"};
    private int[] unselectIconIds = {R.mipmap.hp_nor, R.mipmap.data_nor, R.mipmap.app_nor, R.mipmap.my_nor};
    private int[] selectIconIds = {R.mipmap.hp_sel, R.mipmap.data_sel, R.mipmap.app_sel, R.mipmap.my_sel};



    private ArrayList<Fragment> fragments = null;
    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tl_2;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.vp_2;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        return selectIconIds;
    }

    @Override
    protected int[] getIconUnselectIds() {
        return unselectIconIds;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Builds a new list and replaces the field on each call. The four fragments are looked up
        // through ARouter routes and added in the same order as titles.
        fragments = new ArrayList<>(titles.length);
        Fragment  homeFragment    = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/HomeFragment").navigation();  //首页
        Fragment  dataFragment    = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/DataFragment").navigation();  //数据 fragment
        Fragment  appFragment     = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/APPFragment").navigation();   //应用 fragment
        Fragment  myFragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/MyFragment").navigation(); //我的 fragment
        fragments.add(homeFragment);
        fragments.add(dataFragment);
        fragments.add(appFragment);
        fragments.add(myFragment);
        return fragments;
    }

    /**
     *  TAB栏按钮触发事件
     */
    @Override
    protected void getCurrentTab(int position) {
        // Tab 1 gets a gradient status bar. The other known tabs get a white bar with the third
        // argument set to true, and any unknown position passes false instead.
        switch (position) {
            case 0:    //首页
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white  ), true);
                break;
            case 1:  //数据
                // 设置渐变背景
                StatusBarUtils.setGradient(this, R.drawable.gradient_7980fb_33378e_shape);
                break;
            case 2: //应用
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white  ), true);
                break;
            case 3:  //我的
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white  ), true);
                break;
            default:
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white  ), false);
        }

    }

    @Override
    protected void setStatusBarTextLight(boolean dark) {
        super.setStatusBarTextLight(dark);
    }


    @Override
    public void initView() {
        //设置Fragment容器的状态栏
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white  ), true);
    }


    @Override
    public void eventOnClick() {}

    @Subscribe
    public void onPageEvent(EventData event) {
        // A request to show page 1 first posts an IntTuple whose first value is 4, and only then
        // selects the tab.
        int pageIndex = event.getPageIndex();
        // 处理切换时的一些页面特殊逻辑
        if (pageIndex == 1) {
            IntTuple intTuple = new IntTuple();
            intTuple.setFirst(4);
            AppBus.getInstance().post(intTuple);
        }

        setSelectDefaultIndex(pageIndex);
    }


    @Subscribe
    public void onPubDataEvent(IntValue datePresenter) {
        // Only a value of 2 reaches dismissAll on the PubData presenter; any other value is
        // ignored.
        if (datePresenter.getValue() == 2) { Logger.d("-->setPubDataEvent");
            configPresenter.dismissAll();
        }
    }

    @Override
    protected void initData() {
        Logger.d("reqPublicData");
        noticePresenter.onResult(1,1,10);
        publicDataPresenter.load();
    }


    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed, which opens the dialog and skips the
        // default back handling. Every other key keeps the base behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用确认框
     */
    private void showExitDialog() {
        CommomDialog.with(mContext)
                .setTitle("温馨提示")
                .setMessage("您确定要退出吗？")
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The stored bankInfoList is cleared after exitApp returns.
                        AppExitUtils.getInstance().exitApp();
                        SpUtils.clearList("bankInfoList");
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
    }

    @Override
    public void showNotices(List<NoticeInfo.DataBean> listData, int t) {
        // Nothing is shown when t is 0, when AppUtils reports notices disabled, or for a null or
        // empty list.
        if (t == 0 || !AppUtils.isNoticeEnabled())
            return;
        if (null == listData || listData.isEmpty()) {
            return;
        }
        int noticesSize = listData.size();
        Logger.d("show_status--->:size:" + noticesSize);
        List<NoticeInfo.DataBean> shouldShowNotices = new ArrayList<>(noticesSize);
        for (int i = 0; i < noticesSize; ++i) {
            NoticeInfo.DataBean notice = listData.get(i);
            String noticeId = "" + notice.getNt_id();
            String showStatus = notice.getShow_status();
            Logger.d("show_status--->:" + showStatus);
            // Status 2 shows a notice at most once per day per user and notice, under key
            // uid_2_noticeId holding the last date shown. Example: user u1 and notice 7 give key
            // u1_2_7. A first call today stores today's yyyy-MM-dd date and shows the notice; a
            // second call the same day finds that date and skips it.
            if (TextUtils.equals(showStatus, "2")) {
                String uid = UserManager.getInstance().getUserId();
                // String.format writes a null user id as the text null, so all callers without an
                // id share the same keys.
                String spKey = String.format("%s_%s_%s", uid, "2", noticeId);
                String spValue = SpUtils.getString(spKey,"");
                String today = DateUtils.format(new Date(),"yyyy-MM-dd");
                if (! TextUtils.equals(spValue, today)) {
                    // The marker is written before the dialog opens, so the notice counts as shown
                    // even if the dialog never appears.
                    SpUtils.putString(spKey, today);
                    shouldShowNotices.add(notice);
                }
            } else if (TextUtils.equals(showStatus, "1")) {
                // Status 1 shows a notice at most once per user and notice, tracked by a boolean
                // under uid_1_noticeId. A notice with any other status is never shown.
                String uid = UserManager.getInstance().getUserId();
                String spKey = String.format("%s_%s_%s", uid, "1", noticeId);
                if (!SpUtils.getBoolean(spKey, false)) {
                    SpUtils.putBoolean(spKey, true);
                    shouldShowNotices.add(notice);
                }
            }
        }

        if (!shouldShowNotices.isEmpty()) {
            // Every notice that passed goes to one dialog route as a single list. The Serializable
            // cast holds because the list is an ArrayList.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/config/path/PopupNoticeInfoDialog").withSerializable("dataSerializable", (Serializable) shouldShowNotices).navigation();
        }

    }

    @Override
    public void showType(int result) {
        // A positive result puts a dot on the tab at index 2 and posts an IntPair of 1 and the
        // result. Zero or negative results do nothing.
        if (result > 0) {
            IntPair intPair = new IntPair();
            intPair.setFirst(1);
            intPair.setSecond(result);
            // 显示小红点
            setShowDot(2);
            AppBus.getInstance().post(intPair);
        }
    }

    @Override
    public void showPubData(PubDataInfo.DataBean pdb) {
        // A null result is ignored. Otherwise the data is stored in UserManager and saved, a
        // survey flag of 1 adds the dot on tab index 2, and an IntPair of 3 and 0 is posted. The
        // TypePresenter is released last.
        if (pdb != null) {
            UserManager userManager = UserManager.getInstance();
            userManager.setPubData(pdb);
            userManager.save();
            if (TextUtils.equals(userManager.getPubData().getSurvey_show_flag(), "1")) {
                setShowDot(2);
            }
            IntPair intPair = new IntPair();
            intPair.setFirst(3);
            intPair.setSecond(0);
            AppBus.getInstance().post(intPair);
            accountPresenter.release();
        }
    }

    @Override
    public void showMerchantParams(MerchantParamsInfo.DataBean data) {
        // Uses MerchantParamsCache.load so an existing in-memory instance is reused, then
        // overwrites its params and persists them encrypted.
        if (data != null) {
            MerchantParamsCache cache = MerchantParamsCache.load();
            cache.setParams(data);
            cache.save();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


}
