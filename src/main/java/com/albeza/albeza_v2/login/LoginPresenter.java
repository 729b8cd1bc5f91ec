/*
 * Signs a user in with a mobile number and password. validate checks both inputs, encrypts the
 * password and sends the pair through LoginModel. On a non-null result it copies the returned
 * fields into the UserManager singleton, marks the user logged in, saves, updates several SpUtils
 * keys and reports success. Each early exit shows an error before any loading starts.
 */
package com.albeza.albeza_v2.login;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.login.LoginModel;
import com.albeza.albeza_v2.callback2.Callbacks;

public class LoginPresenter extends BasePresenter<LoginView> implements Callbacks.OnPairValidated {

    private static final String TAG = "a";

    private LoginModel loginModel;

    @Override
    public void validate(@NonNull String username, @NonNull String password) {
        if (!isViewAttached()) {
            return;
        }

        // Mobile number: starts with 1 followed by digits
        if (!RegexUtils.matches(username, "^[1][0-9]+\\d{9}")) {
            // The pattern needs a 1, then at least one digit, then nine digits, so at least eleven
            // digits in all. For example, 13800138000 fits as 1, then 3, then nine more, while a
            // ten-digit number fails.
            view.showError("请输入正确手机号.");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showError("密码不能为空.");
            return;
        }

        // Any exception from encrypt is printed and reported with a fixed message, and the call
        // ends before showLoading, so no loading state is left open.
        final String finalPassword;
        try {
            finalPassword = CryptoUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }

        view.showLoading();

        // The model gets the fixed TAG and is replaced on every attempt.
        loginModel = new LoginModel(TAG, view);

        loginModel.onResult(username, finalPassword, new ResultCallback<LoginInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoginInfo.DataBean dataBean) {
                view.hideLoading();

                // A null bean still hides loading, but shows neither success nor an error.
                if (dataBean != null) {
                    UserManager userManager = UserManager.getInstance();
                    userManager.setUserName(dataBean.getUserName());
                    userManager.setPassword(dataBean.getPassword());
                    userManager.setAgentOem(dataBean.getAgentOem());
                    userManager.setUserId(dataBean.getUserId());
                    userManager.setAgentNo(dataBean.getAgentNo());
                    userManager.setAgentNode(dataBean.getAgentNode());
                    userManager.setAgentName(dataBean.getAgentName());
                    userManager.setLoginToken(dataBean.getLoginToken());
                    userManager.setAgentLevel(dataBean.getAgentLevel());
                    userManager.setParentId(dataBean.getParentId());
                    userManager.setOneLevelId(dataBean.getOneLevelId());
                    userManager.setMobilePhone(dataBean.getMobilePhone());
                    userManager.setManage(dataBean.getManage());
                    userManager.setLockTime(dataBean.getLockTime());
                    userManager.setWrongPasswordCount(dataBean.getWrongPasswordCount());
                    userManager.setOneAgentNo(dataBean.getOneAgentNo());
                    userManager.setTeamId(dataBean.getTeamId());
                    // setLoggedIn comes last before save, so the flag is stored together with the
                    // copied fields.
                    userManager.setLoggedIn(true);
                    userManager.save();

                    // The entered username, not the returned one, is stored under L_M. status_code
                    // is removed, l_a_p is overwritten, and a_v_k records the device's Android SDK
                    // level.
                    SpUtils.put("L_M", username);
                    SpUtils.remove("status_code");
                    SpUtils.putString("l_a_p", "");
                    SpUtils.put("a_v_k", Build.VERSION.SDK_INT);

                    view.showMessage("登录成功");
                }
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });

    }
}
