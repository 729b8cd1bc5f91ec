/*
 * Lists app entries and, when one is tapped, shows a dialog with that entry's name and code URL.
 * initData creates the adapter and asks the presenter through onFinish; results come back through
 * showAppList, the AppListView callback, which fills the adapter and attaches it to the list view.
 * A single dialog is created on the first tap and reused for every later one.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.QRCodeAdapter;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.contract.AppListPresenter;
import com.albeza.albeza_v2.contract.AppListView;
import com.albeza.albeza_v2.ui.view.QRCodeDialog;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@PresenterBinding(value = AppListPresenter.class)
@Route(path = "/app/AppInfoAct")
public class AppInfoAct extends BaseMvpActivity<AppListPresenter> implements AdapterView.OnItemClickListener, AppListView {
    private ListView listView;
    private QRCodeAdapter adapter;
    /**
     * Null until the first item tap, then kept and reused for every later tap.
     */
    private QRCodeDialog dialog;

    @Override
    protected void initView() {
        listView = (ListView) getViewById(R.id.lv_qr_code);
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new QRCodeAdapter(this);
        // The adapter is created before this request so that showAppList always has an adapter to
        // fill when the reply arrives.
        getPresenter().onFinish();
    }

    @Override
    public void showAppList(List<AppInfo> list) {
        // With an empty list, setAdapter is not called, so the view keeps whatever adapter it
        // already had, or none.
        if (list.isEmpty())
            return;
        adapter.setList(list);
        listView.setAdapter(adapter);
    }

    /**
     * 二维码列表点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter attached to the clicked list, which is the QRCodeAdapter
        // set in showAppList.
        AppInfo appInfo = (AppInfo) parent.getAdapter().getItem(position);
        if (dialog == null) {
            dialog = new QRCodeDialog(mContext);
            // The title bar is removed only once, when the dialog is first created and before it
            // is first shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Name and URL are set after show(), so a reused dialog replaces the previous entry's
        // values.
        dialog.show();
        dialog.setName(appInfo.getApp_name());
        dialog.setCodeUrl(appInfo.getCode_url());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_info;
    }

    @Override
    protected String setTitle() {
        return "产品二维码";
    }
}
