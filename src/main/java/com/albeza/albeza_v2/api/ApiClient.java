/*
 * Holds the single HTTP setup used to reach the server through Retrofit. The constructor
 * configures one OkHttpClient.Builder with timeouts, a pool, a logging interceptor and two
 * application interceptors. updateBaseUrl validates a URL and builds a new Retrofit service on it,
 * which getService then returns. The sign interceptor collects query or body parameters, adds a
 * timestamp and the login token, and hashes them in key order with a fixed suffix; the hash goes
 * out with device details in an app-info header. The other interceptor opens the login screen on a
 * 401.
 */
package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.gson.CustomTypeAdapterFactory;
import com.albeza.common.lib.crypto.HashUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.JsonUtils;
import com.albeza.albeza_v2.BuildConfig;
import com.albeza.albeza_v2.bean.AppDeviceInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private static final String TAG = "d";
    private static final int TIMEOUT_SECONDS = 10;

    /*签名秘钥*/
    private static final String SIGN_KEY = "key=YOUR_SIGN_KEY";
    /**
     * Shared by the Retrofit converter, the JSON body parsing in signInterceptor and buildAppInfo,
     * so all three use the same custom type adapter factory.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CustomTypeAdapterFactory<>()).create();
    private OkHttpClient.Builder clientBuilder;
    private AlbezaApiService apiService;
    private String baseUrl;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        // The interceptor fields declared further down are instance field initializers, which Java
        // runs before this constructor body, so initClient sees them already built.
        initClient();
    }

    private void initClient() {
        clientBuilder = new OkHttpClient.Builder();

        //设置超时时间
        clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(50, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(50, TimeUnit.SECONDS);

        clientBuilder.retryOnConnectionFailure(false); //是否自动重连
        clientBuilder.connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS));

        /*Log信息拦截器--日志输出*/
        if (BuildConfig.DEBUG) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印全部的请求和应答信息
        }
        // Added as a network interceptor, so it logs the request after the application
        // interceptors have added the app-info header. Outside debug builds its level stays at the
        // library default, which logs nothing.
        clientBuilder.addNetworkInterceptor(loggingInterceptor);
        // Application interceptors run in the order added: signing first, then the 401 check,
        // which therefore sees the response to the signed request.
        clientBuilder.addInterceptor(signInterceptor);
        clientBuilder.addInterceptor(unauthorizedInterceptor);
    }

    /**
     * 获取 ApiClient 的单例对象
     */
    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取 ApiService
     */
    public AlbezaApiService getService() {
        // Returns null until updateBaseUrl or rebuildService has run once; App.initServerUrl does
        // this at startup.
        return apiService;
    }

    /**
     * 签名处理
     */
    private Request signRequest(Request request, TreeMap<String, Object> paramMap) {
        // Adds timestamp and loginToken to the caller's map. Because a TreeMap iterates keys in
        // ascending order, the supported entries are joined as key=value& in that order, SIGN_KEY
        // is appended, and the result is hashed. Example: a GET with size=10 and page=1 and token
        // T yields loginToken=T&page=1&size=10&timestamp=<millis>& followed by SIGN_KEY.
        String timestamp = "" + System.currentTimeMillis();
        paramMap.put("timestamp", timestamp);

        paramMap.put("loginToken", UserManager.getInstance().getLoginToken());

        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, Object>> entrySet = paramMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object keyValue = entry.getValue();
            String value = "";
            // Only String, Boolean, Integer, Long, Double, Float and ArrayList values take part.
            // Empty strings, nulls such as a missing login token, and any other value types are
            // left out of the signed string. Lists are written as their JSON array text.
            if(keyValue instanceof String){
                value = (String)entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key).append("=").append(value).append("&");
                }
            }else if(keyValue instanceof Boolean){
                Boolean booleanValue = (Boolean)entry.getValue();
                if (booleanValue != null) {
                    sb.append(key).append("=").append(booleanValue).append("&");
                }
            }else if(keyValue instanceof Integer){
                Integer integerValue = (Integer)entry.getValue();
                if (integerValue != null) {
                    sb.append(key).append("=").append(integerValue).append("&");
                }
            }else if(keyValue instanceof Long){
                Long longValue = (Long)entry.getValue();
                if (longValue != null) {
                    sb.append(key).append("=").append(longValue).append("&");
                }
            }else if(keyValue instanceof Double){
                Double doubleValue = (Double)entry.getValue();
                if (doubleValue != null) {
                    sb.append(key).append("=").append(doubleValue).append("&");
                }
            }else if(keyValue instanceof Float){
                Float floatValue = (Float)entry.getValue();
                if (floatValue != null) {
                    sb.append(key).append("=").append(floatValue).append("&");
                }
            }else if(keyValue instanceof ArrayList){
                ArrayList arrayList = (ArrayList)entry.getValue();
                if (arrayList != null) {
                    sb.append(key).append("=").append(new JSONArray(arrayList).toString()).append("&");
                }
            }
        }
        sb.append(SIGN_KEY);
        String unSignStr = sb.toString();

        String signStr = HashUtils.hash(unSignStr);
        // The same timestamp that was put into the signed string goes into the header, so the two
        // agree.
        String appInfo = buildAppInfo(signStr, timestamp);
        // Headers are added, not replaced, on a new request built from the old one; the URL and
        // body are unchanged.
        request = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Connection","keep-alive")
                .addHeader("Accept", "*/*")
                .addHeader("app-info", appInfo)
                .build();
        return request;
    }

    /**
     * 设备信息
     */
    private String buildAppInfo(String signStr, String timestamp) {
        // Serializes the device description with Gson and URL-encodes the JSON in UTF-8 before it
        // becomes a header value.
        try {
            AppDeviceInfo deviceInfo = new AppDeviceInfo();
            deviceInfo.setAppName(DoubleListUtils.getContext().getResources().getString(R.string.lib_app_name));
            deviceInfo.setName(Build.MODEL);
            deviceInfo.setSystemName("android");
            deviceInfo.setSystemVersion(Build.VERSION.RELEASE);
            deviceInfo.setDeviceId(getAndroidId());
            deviceInfo.setAppVersion(getVersionName());
            deviceInfo.setAppBuild(DoubleListUtils.getAppBuild());
            deviceInfo.setAppNo(DoubleListUtils.getContext().getResources().getString(R.string.lib_app_no));
            deviceInfo.setAppChannel(DoubleListUtils.getContext().getResources().getString(R.string.lib_app_no));
            deviceInfo.setLoginToken(UserManager.getInstance().getLoginToken());
            deviceInfo.setTimestamp(timestamp);
            deviceInfo.setSign(signStr);
            deviceInfo.setJpushDevice(getRegistrationId());
            String deviceInfoJson = gson.toJson(deviceInfo);
            String appInfo = deviceInfoJson;

            return java.net.URLEncoder.encode(appInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 创建 Service
     *
     * @param serviceClass service Interface
     * @param baseUrl      基础域名
     */
    private <T> T createService(Class<T> serviceClass, String baseUrl) {
        // Records the URL, then builds a fresh OkHttpClient from the shared builder for each
        // Retrofit instance, so later builder changes affect only services created afterwards.
        setBaseUrl(baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))//gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // rxjava2 转换器
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 重新设置BaseUrl
     *
     * @param baseUrlNew 基础域名
     */
    public void updateBaseUrl(@NonNull String baseUrlNew) {
        rebuildService(baseUrlNew);
    }

    /**
     * 重建 Service
     *
     * @param baseUrlNew 基础域名
     */
    public void rebuildService(@NonNull String baseUrlNew) {
        apiService = createApi(AlbezaApiService.class, baseUrlNew);
    }

    /**
     * 重建 Service
     *
     * @param serviceClass service Interface
     * @param baseUrlNew   基础域名
     */
    public <T> T createApi(@NonNull Class<T> serviceClass, @NonNull String baseUrlNew) {
        // Rejects an empty URL, and anything URLUtil does not treat as an http or https URL, with
        // IllegalArgumentException. This happens before any field changes, so apiService and
        // baseUrl keep their previous values when validation fails.
        if (TextUtils.isEmpty(baseUrlNew)) {
            throw new IllegalArgumentException("===baseUrl is null===");
        }

        if (!URLUtil.isNetworkUrl(baseUrlNew)) {
            String errorUrl = baseUrlNew + "===The baseUrl is Illegal address.===";
            throw new IllegalArgumentException(errorUrl);
        }

        if (clientBuilder == null) {
            throw new IllegalStateException("===initOkHttpConfig builder is null===");
        }
        return createService(serviceClass, baseUrlNew);
    }

    /**
     * 日志拦截器
     */
    final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        // One buffer collects the lines of an exchange. A POST request line clears it, lines that
        // look like JSON objects or arrays are unescaped and pretty-printed, and the whole block
        // is printed once the end-of-response marker arrives.
        StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                mMessage.setLength(0);
            }
            if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtils.format(JsonUtils.unescape(message));
            }
            mMessage.append(message.concat("\n"));
            // 请求结束时输出日志
            if (message.startsWith("<-- END HTTP")) {
                Logger.d(mMessage.toString());
            }
        }
    });

    /**
     * 签名拦截器
     */
    final Interceptor signInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request req = chain.request();
            // Three signing paths. A request whose isSkip header holds the checked value is signed
            // with only timestamp and token, and its body is not read. A POST signs its form or
            // JSON parameters, and a GET signs its query parameters.
            String _isSkip = req.header("isSkip");
            HttpUrl url = req.url();
            String method = req.method();

            RequestBody requestBody = req.body();

            TreeMap<String, Object> paramMap = new TreeMap<>();

            paramMap.clear();

            if (!TextUtils.isEmpty(_isSkip) && TextUtils.equals(_isSkip, "10086")) {
                req = signRequest(req, paramMap);
            } else if (method.equals("POST")) {

                // Form fields enter the map in their encoded form, so percent-encoded names and
                // values are what get signed.
                if (requestBody instanceof FormBody) { // okhttp 默认支持的类型
                    FormBody _requestBody = (FormBody) requestBody;
                    int bodySize = _requestBody.size();
                    for (int i = 0; i < bodySize; i++) {
                        paramMap.put(_requestBody.encodedName(i), _requestBody.encodedValue(i));
                    }
                } else {// 读取json参数用于签名
                    // Any other body is copied into a buffer and parsed as a JSON object. Text
                    // that is not a JSON object, or an empty body that Gson parses to null, leaves
                    // only timestamp and token to sign. The request keeps its original body.
                    Buffer sink = new Buffer();
                    requestBody.writeTo(sink);
                    String oldJsonParams = sink.readUtf8();
                    try {
                        paramMap = gson.fromJson(oldJsonParams, TreeMap.class);
                    } catch (JsonSyntaxException e) {
                        paramMap = new TreeMap<>();
                    }

                    if (paramMap == null) {paramMap = new TreeMap<>();}

                    sink.flush();
                    sink.close();
                    sink.clear();
                }

                req = signRequest(req, paramMap);
            } else if (method.equals("GET")) {
                // 遍历 url 中所有查询参数到 paramMap
                for (String key : url.queryParameterNames()) {
                    // A repeated query key contributes only its first value, since queryParameter
                    // returns the first match.
                    paramMap.put(key, url.queryParameter(key));
                }
                req = signRequest(req, paramMap);
            }

            // A request using any method other than GET or POST, without the skip header, goes on
            // unsigned and without the extra headers.
            return chain.proceed(req);
        }
    };

    /**
     * 非授权--处理拦截
     * 401 被拦截处理
     */
    final Interceptor unauthorizedInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {


            Request request = chain.request();
            Response response = chain.proceed(request);

            // The 401 response is still returned to the caller after the login screen is opened
            // with FLAG_ACTIVITY_CLEAR_TOP; no retry happens here.
            if (401 == response.code()) {
                Logger.d("<----401 被登录拦截了下来了,需要调转到登录页面---->");

                // 跳转到登录页面
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/config/path/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
            }

            return response;
        }
    };


    /**
     * 令牌认证器
     */
    final Authenticator tokenAuthenticator = new Authenticator() {
        @Override
        public Request authenticate(Route route, Response response) throws IOException {

            response.code();

            return response.request()
                    .newBuilder()
                    .addHeader("Authorization", "Your.sToken")
                    .build();
        }
    };

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        return Settings.Secure.getString(DoubleListUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getRegistrationId() {
        String clientId = JPushInterface.getRegistrationID(DoubleListUtils.getContext().getApplicationContext());
        Logger.d("RegistrationID:" + clientId);
        return clientId;
    }

    private String getVersionName() {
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
