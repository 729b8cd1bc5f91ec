/*
 * Submits a feedback form made of key-value fields plus attached files, and reports the server's
 * string answer through a ResultCallback. onResult merges the fields into the inherited params
 * map, rebuilds the fileParts list from the given paths, and sends both to submitFeedback through
 * the shared scheduler, error-resume and view-bound auto-dispose chain. fileParts is instance
 * state reused by every call, so the list is emptied before it is refilled. createJsonBody is a
 * separate helper that wraps a JSON string as a request body.
 */
package com.albeza.albeza_v2.feedback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈 提交问题
 */
public class FeedbackSubmitRequest extends BasePresenter implements ApiCallbacks.MapListCallback<String> {

    /**
     * Builds a Gson that pretty-prints its output and leaves HTML characters such as < and >
     * unescaped.
     */
    private final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    List<MultipartBody.Part> fileParts = new ArrayList<>();

    public FeedbackSubmitRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map<String, Object> map, List<String> pathList, ResultCallback<String> resultCallback) {
        if(view == null){throw new IllegalStateException("=== submitFeedback mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        params.putAll(map);

        // Clearing first keeps parts from an earlier call out of this request; without it, files
        // from a previous submission would be uploaded again.
        fileParts.clear();
        for(int i = 0; i < pathList.size();i++ ){
            File file = new File(pathList.get(i));
            // Only paths whose file name passes FileUtils.isValidFileName become parts, and the
            // rest are dropped without notice. An empty or fully filtered pathList still sends the
            // request, just with no files.
            if(FileUtils.isValidFileName(file.getName())){
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                fileParts.add(body);
            }
        }

        getApi().submitFeedback(params, fileParts).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {

                    @Override
                    public void onSuccess(String action, int retryNum, String answerData, int total) {
                        resultCallback.onSuccess(action, answerData);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // As in DevicesUnbindRequest, retryNum 200 turns the failure message into
                        // the success payload.
                        if(retryNum == 200){
                            resultCallback.onSuccess(action,errMessage);
                        }else {
                            resultCallback.onFailure(action, errMessage);
                        }
                    }
                });
    }

    /**
     * Wraps the given string with a JSON content type and UTF-8 charset, without parsing or
     * checking the JSON.
     */
    public RequestBody createJsonBody(String jsonStr){
         return RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                jsonStr);
    }
}
