/*
 * Runs the settings screen. It is a list of rows that each route to another screen by path, a
 * hotline row that can place a call, and a logout button. initView reads the shared public data
 * from UserManager to show or hide the hotline row and its divider. eventOnClick makes this
 * activity the single click handler, and onClick dispatches by view ID. The money-password and
 * safe-phone rows share one reusable prompt dialog, which the dialogAction and dialogMessage
 * fields drive. A hotline call passes a permission check, a confirm dialog, then callPhone; logout
 * passes a confirm dialog, the presenter, then showMessage.
 */
package com.albeza.albeza_v2.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.AppExitUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.logout.LogoutPresenter;
import com.albeza.albeza_v2.logout.LogoutView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置
 */
@Route(path = "/my/SettingAct")
@PresenterBinding(LogoutPresenter.class)
public class SettingActivity extends BaseMvpActivity<LogoutPresenter> implements View.OnClickListener,LogoutView, EasyPermissions.PermissionCallbacks {

    /**
     * Filled by the generated binding from activity_setting; each clickable row's ID is also its
     * case label in onClick.
     */
    @BindView(R.id.hiv_update_login_pwd)
    HorizontalItemView hiv_update_login_pwd;
    @BindView(R.id.hiv_update_money_pwd)
    HorizontalItemView hiv_update_money_pwd;
    @BindView(R.id.hiv_update_phone)
    HorizontalItemView hiv_update_phone;
    @BindView(R.id.hiv_feedback)
    HorizontalItemView hiv_feedback;
    @BindView(R.id.hiv_PrivacyAgreement)
    HorizontalItemView hiv_PrivacyAgreement;
    @BindView(R.id.hiv_callphone)
    HorizontalItemView hiv_callphone;
    @BindView(R.id.line_callphone)
    View line_callphone;
    @BindView(R.id.hiv_about)
    HorizontalItemView hiv_about;
    @BindView(R.id.btn_exit)
    Button btn_exit;



    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "设置";
    }

    @Override
    protected void initView() {
        // The row and its divider both follow isShowHotLinePhone; if getInstance returns null,
        // both keep their layout defaults.
        UserManager userManager = UserManager.getInstance();
        if(userManager != null){
            // getPubData() is dereferenced without a null check here, unlike in onClick.
            boolean showHotLinePhone = userManager.getPubData().isShowHotLinePhone();
            hiv_callphone.setVisibility(showHotLinePhone ? View.VISIBLE : View.GONE);
            line_callphone.setVisibility(!showHotLinePhone ? View.GONE : View.VISIBLE);
            // The number text is set even when the row is hidden.
            hiv_callphone.setRightText(userManager.getPubData().getHotLinePhone());
        }
    }

    @Override
    protected void eventOnClick() {
        // All eight clickable views share this activity as listener, so a view added here needs a
        // matching case in onClick or its clicks do nothing.
        hiv_update_login_pwd.setOnClickListener(this);
        hiv_update_money_pwd.setOnClickListener(this);
        hiv_update_phone.setOnClickListener(this);
        hiv_feedback.setOnClickListener(this);
        hiv_about.setOnClickListener(this);
        hiv_PrivacyAgreement.setOnClickListener(this);
        hiv_callphone.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Plain rows route straight to a path, while the money-password and safe-phone rows first
        // consult the public data and do nothing when it is null.
        switch (v.getId()) {
            case R.id.hiv_update_login_pwd://登录密码
                goActivity("/setting/UpdateLoginPwdAct");
                break;
            case R.id.hiv_update_money_pwd://资金密码
                // 安全密码处理 : 先进行安全设置,再设置安全密码;
                if (UserManager.getInstance().getPubData() != null) {
                    // Example: with an empty safe phone, action 0 asks for the phone first,
                    // whatever the password flag. With a phone set and isIs_safe_password true,
                    // action 1 prompts for the money password. With the flag false,
                    // UpdateMoneyPwdAct opens in UPDATE_SAFE_PASSWORD mode.
                    if(TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())){
                        dialogAction = 0;
                        dialogMessage = "您还未设置安全手机号码，请先设置";
                        showSetupDialog();
                    }else if(UserManager.getInstance().getPubData().isIs_safe_password()){
                        dialogAction = 1;
                        dialogMessage = "您还未设置资金密码，请先设置";
                        showSetupDialog();
                    }else{
                        bundle = new Bundle();
                        bundle.putString("intent_flag","UPDATE_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct",bundle);
                    }

                }
                break;
            case R.id.hiv_update_phone://安全手机
                if (UserManager.getInstance().getPubData() != null) {
                    String agent_safe_phone = UserManager.getInstance().getPubData().getAgent_safe_phone();
                    // A set phone is passed as L_M to step 1 in UPDATE_SAFE_PHONE_1 mode; an empty
                    // one reuses the action-0 prompt that leads to SET_SAFE_PHONE.
                    if(!TextUtils.isEmpty(agent_safe_phone)){
                        bundle = new Bundle();
                        bundle.putString("L_M",agent_safe_phone);
                        bundle.putString("select_key","SETTING");
                        bundle.putString("intent_flag","UPDATE_SAFE_PHONE_1");
                        goActivity("/setting/SecSettingStep1Act",bundle);
                    }else{
                        dialogAction = 0;
                        dialogMessage = "您还未设置安全手机号码，请先设置";
                        showSetupDialog();
                    }
                }
                break;
            case R.id.hiv_feedback://反馈处理
                goActivity("/setting/FeedbackActivity");

                break;
            case R.id.hiv_about://关于
                goActivity("/setting/AboutActivity");

                break;
            case R.id.hiv_PrivacyAgreement://隐私协议
                goActivity("/my/AgreemenSigntListActivity");
                break;
            case R.id.hiv_callphone:
                checkCallPermission();
                break;
            case R.id.btn_exit://安全退出
                showLogoutDialog();
                break;
        }
    }

    /**
     * Returns true when the public data is null, or when the phone is empty and the password flag
     * is false. Otherwise it stores action 0 (flag true, phone empty) or 1 (phone set) and returns
     * false.
     */
    private boolean checkSafeSettings(){
        if (UserManager.getInstance().getPubData() != null) {
            if (UserManager.getInstance().getPubData().isIs_safe_password() && TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())) {
                dialogAction = 0;
            }else if(!TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())){
                dialogAction = 1;
            }else{
                return true;
            }

            return  false;

        }else{
            return  true;
        }
    }

    /**
     * Created on first use and kept, so its title and button text are set once; only the message
     * and listener change per call.
     */
    private CommomDialog dialog;
    /**
     * Read when the positive button is pressed: 0 opens safe-phone setup, 1 opens money-password
     * setup, and any other value does nothing.
     */
    private int dialogAction = 0;
    private String dialogMessage;
    private void showSetupDialog(){
        if (dialog == null) {
            dialog = CommomDialog.with(mContext);
            dialog.setPositiveButton("立即设置");
            dialog.setTitle("");
        }
        dialog.setMessage(dialogMessage);
        // A new listener is attached on each show, and it reads dialogAction at click time, so
        // callers set dialogAction and dialogMessage before calling this method.
        dialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                switch (dialogAction){
                    case 0://安全设置
                        bundle = new Bundle();
                        bundle.putString("select_key","SETTING");
                        bundle.putString("intent_flag","SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act",bundle);
                        break;
                    case 1://安全密码设置
                        bundle = new Bundle();
                        bundle.putString("intent_flag","SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct",bundle);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * 退出登录提示框
     */
    private void showLogoutDialog() {
        // Confirming asks the presenter to clear and removes the stored bankInfoList entry; this
        // listener itself does not leave the screen.
        CommomDialog.with(mContext).setTitle("温馨提示").setMessage("您确定要退出吗？").setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                getPresenter().clear();

                SpUtils.remove("bankInfoList");
            }

            @Override
            public void onNegativeClick(View v) {
            }
        }).show();
    }

    /**
     * LogoutView callback: whatever the message, it clears the stored user, routes to the login
     * path, closes the other activities except LoginAct through AppExitUtils, then finishes this
     * one.
     */
    @Override
    public void showMessage(String msg) {
        UserManager.getInstance().clearUserInfo();
        goTopActivity("/config/path/login");
        AppExitUtils.getInstance().finishAllExcept(LoginAct.class);
        finish();
    }

    /**
     * If already granted, it goes straight to the hotline dialog; otherwise it requests with code
     * 1, and the granted and denied callbacks below handle the outcome.
     */
    private void checkCallPermission(){
        String perms[] = {android.Manifest.permission.CALL_PHONE};
        if(!EasyPermissions.hasPermissions(mContext, perms) ) {
            EasyPermissions.requestPermissions(this,APPLY_PERMISSION_CALL,1,perms);
        }else{
            // 已经授权
            showCallHotlineDialog();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant shows the hotline dialog, whatever the request code.
        showCallHotlineDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial offers the settings dialog; an ordinary denial leaves the screen
        // as it was with no message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.permission_title))
                    .setRationale(APPLY_PERMISSION_CALL_1).setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }

    /**
     * The tip text is read when the dialog opens, and the dialled number only when the positive
     * button is pressed.
     */
    private void showCallHotlineDialog(){
        CommomDialog.with(mContext).setTitleVisible(false).setMessage(UserManager.getInstance().getPubData().getHotLinePhoneTip())
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        // 拨打电话
                        callPhone(UserManager.getInstance().getPubData().getHotLinePhone());
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                }).show();
    }
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        // TextUtils.isEmpty covers both null and "".
        if(TextUtils.isEmpty(phone))
            return;
        // spaces are only stripped from the dialled number when it also contains dashes
        String noSpaces = phone.replaceAll(" ", "");
        // Example: "400 123-456" becomes "400123456", while "400 123 456" has no dash and is
        // dialled as given, spaces included.
        if (noSpaces.contains("-")){
            phone = noSpaces.replaceAll("-", "").trim();
        }

        // Checked again because the permission can change after the dialog appears. If it is
        // missing, an error is shown and the system app-details screen opens for the package named
        // below.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showError("请先设置拨打电话权限");
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.albeza.albeza_v2_yunsbhb", null));
            startActivity(intent);
        } else {
            // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE
            // must be held.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
        }
    }

    /**
     * Rationale for the runtime request; the _1 variant adds a question and goes with the settings
     * dialog after a permanent denial.
     */
    private static final String APPLY_PERMISSION_CALL = "APP需要获取手机拨打电话权限，否则无法正常使用";
    private static final String APPLY_PERMISSION_CALL_1 = "APP需要获取手机拨打电话权限，否则无法正常使用，是否打开设置？";
}
