/*
 * Runs the app-wide setup once the process starts. After the base class, it starts the push
 * service, configures the share SDK, centers toasts and creates the UserManager singleton. It then
 * enables custom fragment support for screen adaptation, and lastly points the shared ApiClient at
 * a server chosen from preferences.
 */
package com.albeza.albeza_v2;

import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2_yunsbhb.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.autosize.AutoSizeConfig;

public class App extends SuperApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initShareSdk();
        //自定义Toast位置
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        //初始化账号信息
        UserManager.getInstance();
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // 设置服务器
        initServerUrl();
    }



    /**
     * 初始化友盟分享
     */
    private void initShareSdk() {
        Config.DEBUG = true;
        com.umeng.socialize.common.QueuedWork.isUseThreadPool = false;
        // The share API instance is obtained first; then the share platform's app id and secret
        // are read from string resources and registered.
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(getResources().getString(R.string.str_appid), getResources().getString(R.string.str_appsecret));
    }

    /**
     * 设置服务器
     */
    private void initServerUrl() {
        // 先动态取得当前所使用的服务器环境
        int curServerIndex = SpUtils.getInt("test_key", 0);
        // The index is read from preferences under test_key and defaults to 0. Any value outside 0
        // to 3 falls back to the same URL as case 0. Case 3 reads a user-stored URL whose default
        // is that same URL. updateBaseUrl throws IllegalArgumentException for an empty or
        // non-HTTP(S) URL, so a bad stored custom URL fails inside onCreate.
        switch (curServerIndex) {
            case 0: // 生产环境
                ApiClient.getInstance().updateBaseUrl("https://prod.example/");
                break;
            case 1: // RC环境
                ApiClient.getInstance().updateBaseUrl("http://staging.example/");
                break;
            case 2: // 测试环境
                ApiClient.getInstance().updateBaseUrl("https://test.example/");
                break;
            case 3: // 自定义环境
                String url = SpUtils.getString("test_key_url", "https://prod.example/");
                ApiClient.getInstance().updateBaseUrl(url);
                break;
            default:
                ApiClient.getInstance().updateBaseUrl("https://prod.example/");
                break;
        }
    }
}
