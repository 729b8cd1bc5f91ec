/*
 * Supplies common request parameters and the app version name. getCommonParams builds a fresh map
 * on each call, in which three keys carry the same agent number from UserManager. getVersionName
 * reads the installed package's versionName and returns a fixed fallback string if the package
 * lookup fails.
 */
package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.albeza.common.lib.utils.DoubleListUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 公共参数
 */
public final class CommonParams {
    
    /**
     * Synchronized on the class, so concurrent callers build their maps one at a time. A null
     * agent number is stored as is, which HashMap allows.
     */
    public synchronized static Map<String, Object> getCommonParams() {
        Map<String, Object> commonMap = new HashMap<>(3);
        String agentNo = UserManager.getInstance().getAgentNo();
        commonMap.put("agent_no", agentNo);
        commonMap.put("agentNo", agentNo);
        commonMap.put("curAgentNo", agentNo);
        return commonMap;
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId() {
        return Settings.Secure.getString(DoubleListUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName() {
        String versionName = "unknow";
        try {
            Context context = DoubleListUtils.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
