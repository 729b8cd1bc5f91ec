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

import c.ac;
import c.ad;
import c.ae;
import c.ag;
import c.k;
import c.s;
import c.v;
import c.w;
import c.z;

import cn.jpush.android.api.JPushInterface;

import com.d.a.j;
import com.albeza.common.lib.adapter.CustomTypeAdapterFactory;
import com.albeza.common.lib.crypto.HashUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.JsonUtils;
import com.albeza.albeza_v2.BuildConfig;
import com.albeza.albeza_v2.bean.AppDeviceInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

/**
 * Singleton HTTP client; every request passes the sign interceptor, which adds the app-info header
 * carrying a signature over the sorted parameters.
 */
public final class ApiClient {

    private static final String TAG = "d";
    private static final int TIMEOUT_SECONDS = 10;

    /*签名秘钥*/
    private static final String SIGN_KEY = "key=YOUR_SIGN_KEY";
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CustomTypeAdapterFactory<>()).create();
    private z.a_2 clientBuilder;
    private AlbezaApiService apiService;
    private String baseUrl;

    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        initClient();
    }

    private void initClient() {
        clientBuilder = new z.a_2();

        //设置超时时间
        clientBuilder.a(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Connect timeout is 10 seconds; the two other timeouts are 50 seconds.
        clientBuilder.b(50, TimeUnit.SECONDS);
        clientBuilder.c(50, TimeUnit.SECONDS);

        // Automatic retry is turned off, so a failed call is not resent with a stale timestamp and
        // signature.
        clientBuilder.c(false); //是否自动重连
        clientBuilder.a(new k(5, 10, TimeUnit.SECONDS));

        /*Log信息拦截器--日志输出*/
        if (BuildConfig.DEBUG) {
            loggingInterceptor.a(c.b.a_2.a_3.BODY);//打印全部的请求和应答信息
        }
        // The logging interceptor is always added, but it logs bodies only when DEBUG turns on
        // BODY level.
        clientBuilder.b(loggingInterceptor);
        clientBuilder.a(signInterceptor);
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
        return apiService;
    }

    /**
     * 签名处理
     */
    private ac signRequest(ac request, TreeMap<String, Object> paramMap) {
        // Timestamp and login token join the signed parameters and also travel in app-info, so the
        // server can rebuild the same string.
        String timestamp = "" + System.currentTimeMillis();
        paramMap.put("timestamp", timestamp);

        paramMap.put("loginToken", UserManager.getInstance().getLoginToken());

        StringBuilder sb = new StringBuilder();
        // The TreeMap iterates keys in sorted order, giving a canonical string, e.g. {b=2, a="x"}
        // becomes "a=x&b=2&key=...".
        Set<Map.Entry<String, Object>> entrySet = paramMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object keyValue = entry.getValue();
            String value = "";
            if(keyValue instanceof String){
                value = (String)entry.getValue();
                // Empty strings and types not listed are left out of the signature entirely.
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
                    // Lists are signed as their JSON array text.
                    sb.append(key).append("=").append(new JSONArray(arrayList).toString()).append("&");
                }
            }
        }
        // The secret suffix goes after the last "&", so it is always the final segment hashed.
        sb.append(SIGN_KEY);
        String unSignStr = sb.toString();

        String signStr = HashUtils.hash(unSignStr);
        String appInfo = buildAppInfo(signStr, timestamp);
        request = request.f()
                .b("Content-Type", "application/json; charset=UTF-8")
                .b("Connection","keep-alive")
                .b("Accept", "*/*")
                .b("app-info", appInfo)
                .d();
        return request;
    }

    /**
     * 设备信息
     */
    private String buildAppInfo(String signStr, String timestamp) {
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

            // The JSON is URL-encoded to stay within header-safe characters; if encoding fails the
            // header is an empty string.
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
        // The base URL field records the last URL a service was built with.
        setBaseUrl(baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.c())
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
        // Empty or non-HTTP(S) URLs are rejected before any service is replaced, so the previous
        // service stays in use.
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
    final c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {

        StringBuilder mMessage = new StringBuilder();

        @Override
        public void a(String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                // A new POST starts a fresh buffer; the whole exchange is printed once at the END
                // line, so lines from overlapping requests can mix.
                mMessage.setLength(0);
            }
            // Only single-line JSON objects or arrays are pretty-printed.
            if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtils.format(JsonUtils.unescape(message));
            }
            mMessage.append(message.concat("\n"));
            // 请求结束时输出日志
            if (message.startsWith("<-- END HTTP")) {
                j.a(mMessage.toString());
            }
        }
    });

    /**
     * 签名拦截器
     */
    final w signInterceptor = new w() {
        @Override
        public ae a(w.a_2 chain) throws IOException {
            ac req = chain.a();
            String _isSkip = req.a("isSkip");
            v url = req.a();
            String method = req.b();

            ad requestBody = req.d();

            TreeMap<String, Object> paramMap = new TreeMap<>();

            paramMap.clear();

            // A request carrying the header value "10086" is signed with only the timestamp and
            // token, ignoring its own parameters.
            if (!TextUtils.isEmpty(_isSkip) && TextUtils.equals(_isSkip, "10086")) {
                req = signRequest(req, paramMap);
            } else if (method.equals("POST")) {

                // Form bodies are signed field by field; any other POST body is read as JSON into
                // a sorted map.
                if (requestBody instanceof s) { // okhttp 默认支持的类型
                    s _requestBody = (s) requestBody;
                    int bodySize = _requestBody.a();
                    for (int i = 0; i < bodySize; i++) {
                        paramMap.put(_requestBody.a(i), _requestBody.c(i));
                    }
                } else {// 读取json参数用于签名
                    d.c_2 sink = new d.c_2();
                    requestBody.writeTo(sink);
                    String oldJsonParams = sink.s();
                    paramMap = gson.fromJson(oldJsonParams, TreeMap.class);

                    // An empty JSON body gives null from Gson, so an empty map is used to keep
                    // signing working.
                    if (paramMap == null) {paramMap = new TreeMap<>();}

                    sink.flush();
                    sink.close();
                    sink.x();
                }

                req = signRequest(req, paramMap);
            } else if (method.equals("GET")) {
                // 遍历 url 中所有查询参数到 paramMap
                for (String key : url.r()) {
                    paramMap.put(key, url.c(key));
                }
                req = signRequest(req, paramMap);
            }

            return chain.a(req);
        }
    };

    /**
     * 非授权--处理拦截
     * 401 被拦截处理
     */
    final w unauthorizedInterceptor = new w() {
        @Override
        public ae a(w.a_2 chain) throws IOException {


            ac request = chain.a();
            ae response = chain.a(request);

            // A 401 opens the login page above existing screens but still returns the original
            // response to the caller.
            if (401 == response.c()) {
                j.a("<----401 被登录拦截了下来了,需要调转到登录页面---->");

                // 跳转到登录页面
                com.alibaba.android.arouter.c.a_2.a()
                    .a("/config/path/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
            }

            return response;
        }
    };


    /**
     * 令牌认证器
     */
    final c.b_2 tokenAuthenticator = new c.b_2() {
        @Override
        public ac a(ag route, ae response) throws IOException {

            response.c();

            return response.a()
                    .f()
                    .b("Authorization", "Your.sToken")
                    .d();
        }
    };

    /**
     * Returns the URL of the most recently built service, or null before the first one.
     */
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
        j.a("RegistrationID:" + clientId);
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
