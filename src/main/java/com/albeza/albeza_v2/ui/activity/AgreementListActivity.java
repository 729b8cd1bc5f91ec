/*
 * Shows the user's signed agreements and a fixed privacy policy row, and each one opens the web
 * view screen with a title and an address. initView asks the injected presenter to refresh, and
 * the presenter answers through showAgreements. That method makes the container visible and fills
 * the list only when there is at least one agreement. Messages from the presenter are ignored.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.adapter.AgreementSignListAdapter;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.mvp.withdraw.AgreementPresenter;
import com.albeza.albeza_v2.mvp.withdraw.AgreementView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = AgreementPresenter.class)
@Route(path = "/my/AgreemenSigntListActivity")
public class AgreementListActivity extends BaseMvpActivity implements View.OnClickListener, AgreementView {
    @BindView(R.id.hiv_PrivacyAgreement)
    HorizontalItemView hivPrivacyAgreement;
    @BindView(R.id.lv_agreement)
    ListView lvAgreement;
    @BindView(R.id.ll_agreement_container)
    LinearLayout llAgreementContainer;

    @InjectPresenter
    AgreementPresenter presenter;
    private List<AgreementSignListRsBean.DataBean> agreementList = new ArrayList<>();
    private AgreementSignListAdapter signListAdapter;

    @Override
    protected void initView() {
        // Needs the injected presenter to be set by the time initView runs.
        presenter.refresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        hivPrivacyAgreement.setOnClickListener(this);
        lvAgreement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's item carries its own agreement name and address, which become the
                // page title and the address sent to the web view.
                AgreementSignListRsBean.DataBean bean = (AgreementSignListRsBean.DataBean) parent.getAdapter().getItem(position);
                String name = bean.getAgreementName();
                String url = bean.getAgreementUrl();
                Bundle bundle = new Bundle();
                bundle.putString("title", name);
                bundle.putString("canps_query", url);
                // intent_flag holds the name of the key, canps_query, under which the address was
                // put.
                bundle.putString("intent_flag", "canps_query");
                goActivity("/config/path/WebViewActivity", bundle);
            }
        });
    }

    @Override
    protected String setTitle() {
        return "我的协议";
    }

    /**
     * Only the privacy row is registered with this listener; any other id falls to the empty
     * default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hiv_PrivacyAgreement:
                Bundle bundle = new Bundle();
                // Unlike the list rows, this title and address are fixed in code rather than taken
                // from the presenter.
                bundle.putString("title", "隐私政策");
                bundle.putString("canps_query", "https://www.provider.example/v2oem/PrivacyPolicy.html");
                bundle.putString("intent_flag", "canps_query");
                goActivity("/config/path/WebViewActivity", bundle);
                break;
            default:
        }
    }

    @Override
    public void showAgreements(List<AgreementSignListRsBean.DataBean> result) {
        // A null or empty result leaves the container's visibility and the list unchanged.
        if (CommonUtils.isEmpty(result)) {
            return;
        }
        llAgreementContainer.setVisibility(View.VISIBLE);
        // Each call builds a new adapter, replacing whatever list was shown before.
        signListAdapter = new AgreementSignListAdapter(this, result);
        lvAgreement.setAdapter(signListAdapter);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
