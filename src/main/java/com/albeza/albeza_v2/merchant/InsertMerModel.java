/*
 * Submits a new merchant application as one multipart request: a JSON body built from user
 * identity values and the serialized merchant sections, plus one file part per usable path.
 * onResult checks its inputs and fills the inherited params map. It then encodes that map as JSON
 * with the shared Gson instance, rebuilds filParts from filePaths, and posts both through
 * insertMerchantInfo. The response reaches the result callback, and a failure carrying code 200 is
 * turned into a success. A view must be attached first, since its bindAutoDispose converter wraps
 * the subscription.
 */
package com.albeza.albeza_v2.merchant;

import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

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

public class InsertMerModel extends BasePresenter
        implements ApiCallbacks.MerchantSubmitCallback<String> {

    /**
     * Pretty printing adds line breaks and indentation to every JSON string produced here.
     * Disabling HTML escaping keeps characters such as < > & = literal instead of turning them
     * into unicode escapes.
     */
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private Map<String, RequestBody> requestBodies = new HashMap<>();
    /**
     * The parts list is replaced on each submit, so only the files of the current submit are sent.
     */
    List<MultipartBody.Part> filParts = new ArrayList<>();

    public InsertMerModel(String tag, BaseModel bll) {
        super(tag, bll);
    }


    @Override
    public void onResult(String sns, InsertMerParams.MerInfo merInfo,
                         InsertMerParams.MerBusPro merBusPro,
                         InsertMerParams.MerCardInfo merCardInfo,
                         List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate,
                         List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                         List<InsertMerParams.MerRequireItem> merRequireItem,
                         List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo,
                         List<String> filePaths, Callbacks.ResultCallback<String> resultCallBack) {
        // Every required section is checked before params is touched, so a null section throws
        // IllegalStateException and nothing is sent. serviceInfo and filePaths are not checked
        // here; a null or empty filePaths simply adds no file parts.
        if (null == view) {
            throw new IllegalStateException("=== insertMerInfo mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        if (null == merInfo) {
            throw new IllegalStateException("=== merInfo is null===");
        }
        if (null == merBusPro) {
            throw new IllegalStateException("=== merBusPro is null===");
        }
        if (null == merCardInfo) {
            throw new IllegalStateException("=== merCardInfo is null===");
        }
        if (null == merServiceRate) {
            throw new IllegalStateException("=== merServiceRate is null===");
        }
        if (null == merServiceQuota) {
            throw new IllegalStateException("=== merServiceQuota is null===");
        }
        if (null == merRequireItem) {
            throw new IllegalStateException("=== merRequireItem is null===");
        }
        // The same getUserId value fills both agentNo and user_id.
        params.put("agentNo", UserManager.getInstance().getUserId());
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("mobilephone", UserManager.getInstance().getMobilePhone());
        params.put("teamId", UserManager.getInstance().getTeamId());
        params.put("bpId", merBusPro.getBpId());
        params.put("merchantNo", merInfo.getMerchantNo());
        params.put("oneAgentNo", UserManager.getInstance().getOneAgentNo());
        params.put("sns", sns);
        // Each section is first turned into its own JSON string. In the final body built from
        // params, these sections therefore appear as string values holding JSON, not as nested
        // objects.
        params.put("merInfo", gson.toJson(merInfo));
        params.put("merBusPro", gson.toJson(merBusPro));
        params.put("merCardInfo", gson.toJson(merCardInfo));

        params.put("merServiceRate", gson.toJson(merServiceRate));
        params.put("merServiceQuota", gson.toJson(merServiceQuota));
        params.put("merRequireItem", gson.toJson(merRequireItem));
        params.put("serviceInfo", gson.toJson(serviceInfo));
        // This snapshot of params is taken before the file parts are built; the files travel only
        // as multipart parts and never in the JSON.
        String json = gson.toJson(params);
        filParts = new ArrayList<>();
        if (null != filePaths && !filePaths.isEmpty()) {
            for (String filePath : filePaths) {
                // TextUtils.isEmpty is true for both null and an empty string, so such entries are
                // skipped; for example ["", "/x/a.jpg"] yields at most one part.
                if (TextUtils.isEmpty(filePath)) {
                    continue;
                }
                File file = new File(filePath);
                String fileName = file.getName();
                // Files whose name fails FileUtils.isValidFileName are dropped without notice. The
                // file's existence is not checked here, and OkHttp reads its contents only when
                // the request body is written.
                if (FileUtils.isValidFileName(fileName)) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Every part uses the same form field name, file, with the file's own name as
                    // its filename.
                    MultipartBody.Part filPart = MultipartBody.Part.createFormData("file", fileName, requestBody);
                    filParts.add(filPart);
                }
            }
        }
        getApi().insertMerchantInfo(createJsonBody(json), filParts).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<String>(name) {
            @Override
            public void onSuccess(String msg, int code, String data, int pot) {
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                // a 200 code here still counts as a successful submit
                if (200 == code) {
                    // The failure's data string is then delivered as the submit result.
                    resultCallBack.onSuccess(msg, data);
                } else {
                    resultCallBack.onFailure(msg, data);
                }
            }
        });
    }

    private RequestBody createJsonBody(String json) {
        // OkHttp encodes the string with the charset named in the media type, so the JSON is sent
        // as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }
}
