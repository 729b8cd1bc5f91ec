/*
 * Submits an acquiring merchant's data and its image files as one multipart upload, and reports
 * the server reply to a ResultCallback. onResult copies user and merchant fields into the
 * inherited params map and serializes that map into a JSON body. It turns each image path from
 * fileMap into a form part collected in the parts list, then sends the body and the parts through
 * addAcqMerInfo.
 */
package com.albeza.albeza_v2.acqmer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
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

public class AcqMerInfoSubmitPresenter extends BasePresenter implements ApiCallbacks.AcqMerchantDetailCallback<String> {

  private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

  public AcqMerInfoSubmitPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(final AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean, HashMap <String, String> fileMap, final Callbacks.ResultCallback <String> resultCallBack) {
    if (view == null) {
      throw new IllegalStateException("=== checkSettleAccountNo mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    if (acqMerInfoBean == null) {
      throw new IllegalStateException("=== acqMerInfoBean is null===");
    }

    params.put("user_id", UserManager.getInstance().getUserId());
    params.put("mobilephone", UserManager.getInstance().getMobilePhone());
    params.put("merchant_no", acqMerInfoBean.getMerchant_no());
    params.put("change_mer_business_info", acqMerInfoBean.getChange_mer_business_info());
    params.put("up_legal_person_id_md5", acqMerInfoBean.getUp_legal_person_id_md5());
    params.put("legal_person_id_md5", acqMerInfoBean.getLegal_person_id_md5());
    params.put("up_bank_no_md5", acqMerInfoBean.getUp_bank_no_md5());
    params.put("bank_no_md5", acqMerInfoBean.getBank_no_md5());
    params.put("acqMerStatus", acqMerInfoBean.getAcqMerStatus());
    // The bean is first turned into a JSON string and stored as a plain string value. When params
    // is serialized below, the whole bean therefore appears as one escaped string inside the outer
    // JSON, not as a nested object.
    params.put("acqMerInfo", gson.toJson(acqMerInfoBean));
    // The serialization happens after all puts, so obj2json holds every key above plus the common
    // params this presenter started with.
    String obj2json = gson.toJson(params);

    // fileMap maps a type key to a local file path and must be non-null. An empty map adds no file
    // parts.
    for (Map.Entry <String, String> entry : fileMap.entrySet()) {
      File file = new File(entry.getValue());

      String typeKey = entry.getKey();
      String fileName = file.getName();
      // The suffix keeps its dot and is taken before the image check. Every file name, image or
      // not, must therefore contain a dot, or substring(-1) throws
      // StringIndexOutOfBoundsException.
      String suffix = fileName.substring(fileName.lastIndexOf("."));
      // Example: key "front" with path /sdcard/pic/IMG_01.jpg gives fileName "IMG_01.jpg", suffix
      // ".jpg" and part name "img_front.jpg".
      String partName = String.format("img_%s%s", typeKey, suffix);

      // 用原文件名判断，上传时使用 img_<key><后缀> 作为文件名
      if (FileUtils.isImage(fileName)) {
        // Every part uses the same form field name "file", so only the file name set here differs
        // from one part to the next.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", partName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // parts is never cleared, but AcqMerInfoPresenter makes a new presenter for each submit, so
        // a submit sends only its own files.
        parts.add(body);
      }
    }

    getApi().addAcqMerInfo(toRequestBody(obj2json), parts)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <String>(name) {
          @Override public void onSuccess(String methodName, int code, String s, int code2) {
            resultCallBack.onSuccess(methodName, s);
          }

          // On a failure whose code is not 200, the message goes to the caller as an error.
          @Override public void onFailure(String methodName, int code, String errorMsg) {
            if (code == 200) {
              // 失败回调中 code 为 200 时按成功处理
              resultCallBack.onSuccess(methodName, errorMsg);
            } else {
              resultCallBack.onFailure(methodName, errorMsg);
            }
          }
        });
  }

  List <MultipartBody.Part> parts = new ArrayList <>();

  private Map <String, RequestBody> bodyMap = new HashMap <>();

  /**
   * Wraps the JSON text as an application/json UTF-8 request body for addAcqMerInfo.
   */
  private RequestBody toRequestBody(String content) {
    return RequestBody.create(
            okhttp3.MediaType.parse("application/json; charset=UTF-8"), content);
  }

}
