/*
 * Keeps one in-memory MerchantParamsCache holding the merchant parameters and persists it to
 * preferences in encrypted form. save serializes the instance, hashes the encoded text plus a
 * fixed suffix to get a key, encrypts with that key, and stores both key and ciphertext. load
 * reverses this only when no instance exists yet and falls back to an empty instance when
 * deserialization yields null. MainActivity calls load, sets the params, then calls save.
 */
package com.albeza.albeza_v2.api;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.EncodeUtils;
import com.albeza.common.lib.crypto.HashUtils;
import com.albeza.common.lib.utils.SerializeUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;

import java.io.Serializable;

public final class MerchantParamsCache implements Serializable {
    private static final String CACHE_KEY = "merchantparamsinfo";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile MerchantParamsCache instance;
    private MerchantParamsInfo.DataBean params;

    private MerchantParamsCache() {
    }

    public MerchantParamsInfo.DataBean getParams() {
        return params;
    }

    public void setParams(MerchantParamsInfo.DataBean params) {
        this.params = params;
    }

    public static MerchantParamsCache getInstance() {
        if (instance == null) {
            synchronized (MerchantParamsCache.class) {
                if (instance == null) {
                    instance = new MerchantParamsCache();
                }
            }
        }
        return instance;
    }

    public static MerchantParamsCache load() {
        if (instance == null) {
            String encruptData = SpUtils.getString(CACHE_KEY);

            String encruptKey = SpUtils.getString("l_a_p");
            String pwdDecrupt = CipherUtils.decrypt(encruptKey, encruptData);
            String gsonStr = pwdDecrupt;

            instance = (MerchantParamsCache) SerializeUtils.deserialize(gsonStr);
            if (instance == null) getInstance();
        }

        return instance;
    }

    public void save() {
        if (instance != null) {
            String paramsStr = SerializeUtils.serialize(instance);

            String signData = HashUtils.hash(EncodeUtils.encode(paramsStr) + "key=YOUR_CACHE_SIGN_KEY");
            String encryptData = CipherUtils.encrypt(signData, paramsStr);

            SpUtils.putString("l_a_p", signData);
            SpUtils.putString(CACHE_KEY, encryptData);
        } else {
            Logger.d("保存商户需要的参数失败");
        }
    }

    /**
     * Drops the in-memory instance so the next load reads preferences again. Only the ciphertext
     * entry is removed.
     */
    public void clear() {
        instance = null;
        SpUtils.remove(CACHE_KEY);
    }
}
