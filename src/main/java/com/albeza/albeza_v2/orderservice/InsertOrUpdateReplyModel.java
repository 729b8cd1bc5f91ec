/*
 * Submits a reply for an order as one multipart request: a JSON body built from the order number,
 * agent node, continue flag and serialized reply detail, plus one "file" part per accepted path
 * from the file and image lists. The request-body map and file-part list are fields reused across
 * calls and cleared on each call, while params comes from BasePresenter. The response or failure
 * message goes to the given callback.
 */
package com.albeza.albeza_v2.orderservice;

import android.support.annotation.NonNull;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsertOrUpdateReplyModel extends BasePresenter implements ApiCallbacks.ReplayRecordCallback<InsertOrUpdateReplyInfo> {

    /**
     * Pretty printing plus disabled HTML escaping keeps characters such as < or & in reply text
     * literal in the JSON rather than turning them into unicode escapes.
     */
    private final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private Map<String, RequestBody> requestBodies = new HashMap<String, RequestBody>();
    List<MultipartBody.Part> fileParts = new ArrayList<>();

    public InsertOrUpdateReplyModel(String name, BaseModel model) {
        super(name, model);
    }

    @Override
    public void onResult(String orderNo, String agentNode, boolean continueCommit, ReplayRecordInfo.ListBean replyDetail, List<String> fileList, List<String> imgList, @NonNull final Callbacks.ResultCallback<InsertOrUpdateReplyInfo> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== selectReplyRecord mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        params.put("order_no",orderNo);
        params.put("agent_node",agentNode);
        params.put("continueCommit",continueCommit);
        // replyDetail is stored as a JSON string, so when params is serialized below it appears as
        // an escaped string value, not a nested object.
        params.put("replyDetail",gson.toJson(replyDetail));
        String keysJson = gson.toJson(params);
        //多提交一个json字符
        requestBodies.clear();
        fileParts.clear();
        // Images are appended onto fileList itself, so the caller's list grows by imgList's size;
        // fileList must be non-null because it is iterated even when imgList is null or empty.
        if (imgList != null && !imgList.isEmpty()) {
            fileList.addAll(imgList);
        }
        for (int i = 0; i < fileList.size(); i++) {
            File file = new File(fileList.get(i));
            // Paths whose file name fails FileUtils.isValidFileName are skipped without notice, so
            // three paths with one rejected name send two parts.
            if (FileUtils.isValidFileName(file.getName())) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part shares the form field name "file" and carries the file's own name as
                // its filename.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                fileParts.add(part);
            }
        }

        getApi().insertOrUpdateReply(jsonBody(keysJson),fileParts)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<InsertOrUpdateReplyInfo>(name) {
                    @Override
                    public void onSuccess(String apiName,int code,InsertOrUpdateReplyInfo data, int extra) {
                        resultCallback.onSuccess(apiName,data);
                    }

                    @Override
                    public void onFailure(String apiName,int code,String msg) {
                        resultCallback.onFailure(apiName,msg);
                    }
                });

    }

    private String mimeTypeOf(String fileName) {
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return contentTypeFor == null ? "application/octet-stream" : contentTypeFor;
    }

    /**
     * Wraps a string as an application/json UTF-8 request body; onResult uses it for the
     * serialized params.
     */
    public RequestBody jsonBody(String data) {
        return  RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),data);
    }
}
