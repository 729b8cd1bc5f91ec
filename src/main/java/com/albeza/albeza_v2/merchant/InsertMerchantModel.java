/*
 * Submits a merchant's onboarding data to the server in a single multipart request. onResult
 * checks its inputs and fills the inherited params map with the logged-in agent's identifiers from
 * UserManager and with each data section serialized by the Gson field. It then turns that whole
 * map into one JSON body and wraps each accepted local file path as a "file" part. Finally it
 * calls updateMerchantInfo with the merchant number and reports the outcome to the caller's
 * ResultCallback with the request ID.
 */
package com.albeza.albeza_v2.merchant;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商户入网M层
 */

public class InsertMerchantModel extends BasePresenter implements ApiCallbacks.ThreeStringEightNonNullCallback<String> {

    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    // 文件参数
    private Map<String, RequestBody> requestParts = new HashMap<>();
    // 文件
    List<MultipartBody.Part> fileParts = new ArrayList<>();

    /**
     * Throws IllegalStateException before touching params if the view, the callback or any of six
     * data sections is null; sns, serviceInfo and fileList are not checked here.
     */
    @Override
    public void onResult(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro,
                         InsertMerParams.MerCardInfo merCardInfo,
                         List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate,
                         List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                         List<InsertMerParams.MerRequireItem> merRequireItem,
                         List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo, List<String> fileList,
                         Callbacks.ResultCallback<String> callback) {

        // The view is checked first because the request chain below calls view.bindAutoDispose,
        // and the subscription's lifetime depends on that view.
        if (view == null) {
            throw new IllegalStateException("=== insertMerInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        if (merInfo == null) {
            throw new IllegalStateException("=== merInfo is null===");
        }
        if (merBusPro == null) {
            throw new IllegalStateException("=== merBusPro is null===");
        }
        if (merCardInfo == null) {
            throw new IllegalStateException("=== merCardInfo is null===");
        }
        if (merServiceRate == null) {
            throw new IllegalStateException("=== merServiceRate is null===");
        }
        if (merServiceQuota == null) {
            throw new IllegalStateException("=== merServiceQuota is null===");
        }
        if (merRequireItem == null) {
            throw new IllegalStateException("=== merRequireItem is null===");
        }


        // Each key below is put on every call, so a repeated call replaces the earlier values for
        // these keys in the inherited map; agentNo and user_id both receive getAgentNo().
        params.put("agentNo", UserManager.getInstance().getAgentNo());
        params.put("user_id", UserManager.getInstance().getAgentNo());
        params.put("mobilephone", UserManager.getInstance().getMobilePhone());
        params.put("teamId", UserManager.getInstance().getTeamId());
        params.put("bpId", merBusPro.getBpId());
        params.put("merchantNo", merInfo.getMerchantNo());
        params.put("oneAgentNo", UserManager.getInstance().getOneAgentNo());
        params.put("sns", sns);
        // Each section is serialized on its own and stored as a string, so in the outer JSON it
        // appears as an escaped string: a section Gson writes as {"k": 1} ends up as the value
        // "{\n  \"k\": 1\n}".
        params.put("merInfo", gson.toJson(merInfo));
        params.put("merBusPro", gson.toJson(merBusPro));
        params.put("merCardInfo", gson.toJson(merCardInfo));
        params.put("merServiceRate", gson.toJson(merServiceRate));
        params.put("merServiceQuota", gson.toJson(merServiceQuota));
        params.put("merRequireItem", gson.toJson(merRequireItem));
        // serviceInfo is not null-checked; Gson writes a null list as the string "null".
        params.put("serviceInfo", gson.toJson(serviceInfo));

        // 生成json
        String json = gson.toJson(params);

        fileParts = new ArrayList<>();
        // A null or empty list skips the loop, and the request then goes out with an empty part
        // list.
        if (fileList != null && !fileList.isEmpty()) {
            for (String fileName : fileList) {
                // Null or empty paths are skipped before a File is built from them.
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                File file = new File(fileName);
                // Names that FileUtils.isValidFileName rejects are dropped without any notice to
                // the caller.
                if (FileUtils.isValidFileName(file.getName())) {
                    // Every part shares the form field "file" and carries the file's own name;
                    // OkHttp reads the file content only when the request body is written.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    // fileParts is replaced on each call, so only this call's files are sent.
                    fileParts.add(body);
                }
            }
        }

        // The JSON body, the file parts and the merchant number go out in one call; upstream
        // errors are handed to ErrorResumeFunction, whose returned source replaces the error.
        getApi().updateMerchantInfo(toRequestBody(json), fileParts, merInfo.getMerchantNo())
                .compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String requestID, int code, String data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        if (code == 200) {
                            // 响应码为200时按成功结果返回
                            callback.onSuccess(requestID, msg);
                        } else {
                            // Any other code sends only the request ID and the server message to
                            // onFailure.
                            callback.onFailure(requestID, msg);
                        }
                    }
                });

    }

    /**
     * 将json转为RequestBody
     */
    private RequestBody toRequestBody(String json) {
        // The explicit UTF-8 charset in the media type makes OkHttp encode non-ASCII merchant text
        // in the JSON as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }

    /**
     * name is passed to BasePresenter and also given to each HttpObserver created in onResult.
     */
    public InsertMerchantModel(String name, BaseModel model) {
        super(name, model);
    }
}
