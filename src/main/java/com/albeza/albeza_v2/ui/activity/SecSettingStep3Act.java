/*
 * Collects a six-digit funds password, encrypts it and sends it through the save presenter;
 * showSaveResult then closes the screen. select_key comes in with the bundle and decides whether a
 * withdraw screen opens after saving, and it is passed back when the user returns to step two.
 * Both the toolbar back view and the hardware back key lead to step two.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.mvp.submit.SavePresenter;
import com.albeza.albeza_v2.mvp.submit.SaveView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.HashMap;
import java.util.Map;

@PresenterBinding(value = SavePresenter.class)
@Route(path = "/setting/SecSettingStep3Act")
public class SecSettingStep3Act extends BaseMvpActivity implements View.OnClickListener,
        SaveView {

    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    @BindView(R.id.iv_step2)
    ImageView iv_step2;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.let_safe_pwd)
    LabelEditText let_safe_pwd;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Holds "1" or "2" when a withdraw screen should follow the save; any other value, or null,
     * only closes this screen.
     */
    private String selectKey;

    private String safePassword;

    private Map<String, Object> params = new HashMap<>();

    @InjectPresenter
    private SavePresenter safePasswordPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting_step3;
    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView() {
        // Marks step two of the progress bar as reached.
        iv_dot.setImageResource(R.mipmap.step_dot);
        iv_step2.setImageResource(R.mipmap.step_two);
        tv_step2.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        selectKey = bundle.getString("select_key");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toolbar back: reopens step two with select_key so the value survives the round trip.
            case R.id.iv_back:
                bundle = new Bundle();
                bundle.putString("select_key", selectKey);
                goActivity("/setting/SecSettingStep2Act", bundle);
                finish();
                break;
            case R.id.btn_save:
                safePassword = let_safe_pwd.getEditContent();
                // The pattern asks for exactly six digits.
                if (!RegexUtils.matches(safePassword, "\\d{6}")) {
                    showError("请输入6位纯数字资金密码");
                    return;
                }
                params.clear();
                params.put("operateType", "SET");
                params.put("confirmed", "confirmed");
                // If encryption throws, a toast is shown and no request is sent.
                try {
                    params.put("newSafePassword", CryptoUtils.encrypt(safePassword));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("加密异常");
                    return;
                }
                // Its reply arrives in showSaveResult.
                safePasswordPresenter.onList(params);
                break;
        }
    }

    @Override
    public void showSaveResult(String result) {
        // The user data flag is set to false after a successful save.
        UserManager.getInstance().getPubData().setIs_safe_password(false);
        // For select_key "1" or "2", the withdraw screen is opened with the same key.
        if ("1".equals(selectKey) || "2".equals(selectKey)) {
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/my/WithDrawAct", bundle);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the toolbar back view: step two opens with
        // select_key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/setting/SecSettingStep2Act", bundle);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
