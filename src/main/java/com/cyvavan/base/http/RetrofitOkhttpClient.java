/*
 * Builds the app's shared HTTP stack: a singleton that lazily creates two OkHttp clients and wraps
 * them in Retrofit instances for service interfaces. Each request on these clients passes through
 * three stages in order. First, a header interceptor adds common headers, the language, and an
 * auth scheme chosen by a "HeaderInterceptor" marker header. Next, a token interceptor strips that
 * marker and retries once on HTTP 401. Last, a logging network interceptor records the exchange.
 * Both interceptors call the synchronized getNewToken, which posts a refresh-token form on a
 * separate bare client and uses shared timestamps to suppress repeated refreshes within 15
 * seconds.
 */
package com.cyvavan.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.base.utils.SSLContextUtil;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.me.activity.UserChangeActivity;
import com.cyvavan.home.model.UserChangeManager;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.trade.receiver.TokenStatusManager;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.selnerex.common.config.DeviceCodeManager;
import com.selnerex.common.config.SettingConfig;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitOkhttpClient {

    /**
     * Used in milliseconds for connect and read timeouts on every client built here, including the
     * refresh client in getNewToken.
     */
    private static final int CONNECT_TIME = 15000;
    /**
     * Time of the last successful refresh; getNewToken returns the cached accessToken while this
     * is under 15 s old. Zero means nothing is cached.
     */
    private volatile long saveTokenTime = 0;
    /**
     * Time of the last refresh attempt, set before the request is sent, so failed attempts also
     * block another refresh for 15 s.
     */
    private volatile long refreshTokenTime = 0;
    /**
     * Token from the last successful refresh, shared by all callers of getNewToken.
     */
    private volatile String accessToken = "";
    private volatile OkHttpClient okHttpClient;
    private volatile OkHttpClient mEsopHttpClient;
    /**
     * Double-checked locking: volatile makes the instance built inside the lock visible to threads
     * that skip the lock on the fast path.
     */
    private static volatile RetrofitOkhttpClient instance = null;

    private RetrofitOkhttpClient() {
    }

    public static RetrofitOkhttpClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitOkhttpClient.class) {
                if (instance == null) {
                    instance = new RetrofitOkhttpClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        // Built on the first call and reused afterwards. Interceptor order matters: the header
        // interceptor must read the HeaderInterceptor marker before the token interceptor removes
        // it.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                    .readTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(getTokenInterceptor())
                    .addNetworkInterceptor(getInterceptor());
            // 只接受指定域名后缀的主机
            builder.hostnameVerifier((s, sslSession) -> {
                // Runs the default hostname check against the certificate, then adds a suffix match
                // on the host name. Any host outside these suffixes fails the TLS handshake.
                LogUtils.iTag("tag_host", "hostnameVerifier host:" + s);
                // A false result from the platform verifier rejects the host before any suffix is
                // checked.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)) {
                    return false;
                }
                if (AppUtils.isAppDebug()) {
                    // Debug builds with sDebugEnv 4 are limited to the same two suffixes as
                    // release builds; other debug environments get their own list.
                    if (EnvUrl.sDebugEnv == 4) {
                        return s.endsWith("mobile-api.example") || s.endsWith("mobile-api-int.example");
                    }
                    return s.endsWith("cn-api.example") || s.endsWith("cn-api-int.example")
                            || s.endsWith("mobile-api.example") || s.endsWith("mobile-api.example:1443");
                } else {
                    return s.endsWith("mobile-api.example") || s.endsWith("mobile-api-int.example");
                }
            });
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * esop 接口使用的 HttpClient，调试包使用单独的 SSL 配置。
     *
     * @return HttpClient
     */
    public OkHttpClient getEsopClient() {
        if (mEsopHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                    .readTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(getTokenInterceptor())
                    .addNetworkInterceptor(getInterceptor());
            // Only debug builds replace the socket factory and hostname verifier. Release builds
            // keep OkHttp's defaults, with no suffix check like getClient's.
            if (AppUtils.isAppDebug()) {
                SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
                if (sslContext != null) {
                    builder.sslSocketFactory(sslContext.getSocketFactory());
                }
                builder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
            }
            mEsopHttpClient = builder.build();
        }
        return mEsopHttpClient;
    }

    /**
     * A new Retrofit is built on each call, but it reuses whichever cached OkHttpClient
     * getRetrofit selects.
     */
    public <T> T getApi(String baseUrl, Class<T> clazz) {
        //创建 retrofit 实例
        return getRetrofit(baseUrl).create(clazz);
    }

    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // CusTimeOut is read here, and removed in the finally block so it never reaches
                // the server. HeaderInterceptor is left on the request for the token interceptor
                // to read.
                String cusTimeOut = original.header("CusTimeOut");
                String headIntercept = original.header("HeaderInterceptor");
                String token = "";
                token = AccountUtil.getAccessToken();
                // When a refresh is due, the new token replaces the stored one for this request.
                // An empty result, for example from the 15 s throttle, keeps the stored token.
                boolean needRefresh = AccountUtil.isNeedRefreshData();
                if (needRefresh) {
                    TokenStatusManager.getInstance().addTokenLog("刷新token 过期去刷新", "  是否有网：" + NetworkUtils.isConnected() + " 触发刷新的接口：" + original.url().toString());
                    String tokenNew = getNewToken();
                    if (!TextUtils.isEmpty(tokenNew)) {
                        token = tokenNew;
                    }
                }
                String local = "en-US";
                // Language setting 0 maps to zh-CN, 1 to zh-HK, and 2 or any other value to en-US.
                switch (SettingConfig.getLanguage()) {
                    case 0:
                        local = "zh-CN";
                        break;
                    case 1:
                        local = "zh-HK";
                        break;
                    case 2:
                    default:
                        local = "en-US";
                        break;
                }
                // addHeader appends, so a header the caller already set (for example Content-Type)
                // is sent twice rather than replaced.
                Request.Builder builder = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Platform", "Android")
                        .addHeader("OAID", DeviceCodeManager.getInstance().getOAID())
                        .addHeader("deviceId", AutoDeviceUtils.getDeviceId())
                        .addHeader("device-id", AutoDeviceUtils.getDeviceId())
                        .addHeader("Accept-Language", local)
                        .addHeader("productName", "Demo App")
                        .addHeader("versionNumber", AppUtils.getAppVersionName())
                        .addHeader("appVersion", "CHINA");

                try {
                    // No marker means an ordinary authenticated call with a Bearer token. A
                    // non-empty marker matching none of the listed names adds no auth headers at
                    // all.
                    if (TextUtils.isEmpty(headIntercept)) {
                        addHeader(token, builder);
                    } else if ("LoginHeader".equals(headIntercept.trim())) {
                        addLoginHeader(builder);
                    } else if ("RegisterHeader".equals(headIntercept.trim())) {
                        addRegisterHeader(builder);
                    } else if ("NoAccessTokenHeader".equals(headIntercept.trim())) {
                        addHeaderNoToken(builder);
                    } else if ("EsopHeader".equals(headIntercept.trim())) {
                        addHeaderEsop(builder);
                    } else if ("AosHeader".equals(headIntercept.trim())) {
                        addAosHeader(builder);
                    }
                } catch (Exception e) {
                    // Failures while adding scheme headers are only logged; the finally block
                    // still sends the request with whatever headers were already added.
                    Log.e("retrofitClient", e.toString());
                } finally {
                    builder.removeHeader("CusTimeOut");
                    Request request = builder.build();
                    if (!TextUtils.isEmpty(cusTimeOut)) {
                        // The custom timeout is split in half. For example, CusTimeOut "20000"
                        // gives 10000 ms to connect and 10000 ms to read; a non-numeric value
                        // throws NumberFormatException here.
                        return chain
                                .withConnectTimeout(Integer.valueOf(cusTimeOut) / 2, TimeUnit.MILLISECONDS)
                                .withReadTimeout(Integer.valueOf(cusTimeOut) / 2, TimeUnit.MILLISECONDS)
                                .proceed(request);
                    }
                    return chain.proceed(request);
                }
            }
        };
    }


    /**
     * 用来拦截，token失效的问题
     *
     * @return 拦截器
     */
    private Interceptor getTokenInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                String headIntercept = original.header("HeaderInterceptor");

                // The marker header is only a local switch between the interceptors, so it is
                // removed before the request goes to the network.
                if (!TextUtils.isEmpty(headIntercept)) {
                    Request.Builder builder = original.newBuilder();
                    builder.removeHeader("HeaderInterceptor");
                    original = builder.build();
                }
                Response response = chain.proceed(original);

                // Only unmarked requests refresh on 401. Login, register, ESOP and similar calls
                // return their 401 unchanged.
                if (isTokenExpired(response) && TextUtils.isEmpty(headIntercept)) {
                    //同步请求方式，获取最新的Token
                    TokenStatusManager.getInstance().addTokenLog("接口401去刷新 ", original.url().toString());
                    String newToken = getNewToken();
                    //使用新的Token，创建新的请求
                    if (!TextUtils.isEmpty(newToken)) {
                        // The first response is closed before retrying, so its connection can be
                        // released.
                        response.close();
                        // Built from chain.request(), which equals the sent request here because
                        // the marker was empty. header() replaces the old Authorization instead of
                        // adding a second one.
                        Request newRequest = chain.request()
                                .newBuilder()
                                .header("Authorization", "Bearer " + newToken)
                                .build();
                        //重新请求
                        return chain.proceed(newRequest);
                    }
                    // With no new token, the original 401 response goes back to the caller.
                    return response;
                } else {
                    return response;
                }
            }
        };
    }

    /**
     * Only status 401 counts as an expired token; 403 and other statuses pass through unchanged.
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() == 401) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized, so concurrent 401s queue here and later callers usually hit the 15 s cache
     * instead of refreshing again. Returns the new token on success; returns "" when throttled,
     * not attempted, failed or on exception; returns null after a kick-out.
     */
    public synchronized String getNewToken() {
        try {
            // A user switch clears the cache and both timestamps, so the next call can refresh
            // immediately for the new account.
            if (UserChangeManager.INSTANCE.getUserChangeFlag()) {
                saveTokenTime = 0;
                refreshTokenTime = 0;
                accessToken = "";
            }
            // Integer division truncates: a save 14999 ms ago gives 14, which is under 15, so the
            // cached token is returned. At 15000 ms the refresh path runs.
            if ((TimeUtils.getNowMills() - saveTokenTime) / 1000 < 15) {
                TokenStatusManager.getInstance().addTokenLog("异步处理 标记", "上一次保存token的时间在15s内 返回保存的token");
                return accessToken;
            }
            String refreshToken = AccountUtil.getRefreshToken();
            // Refreshing is attempted only in the main process and only when a refresh token is
            // stored; otherwise the method falls through and returns "".
            if (!TextUtils.isEmpty(refreshToken) && ProcessUtils.isMainProcess()) {
                //再次确认，防止多次刷新
                if (TimeUtils.getNowMills() - refreshTokenTime < 15 * 1000) {
                    TokenStatusManager.getInstance().addTokenLog("拦截失败", "加锁拦截刷新请求失败，保证15s以内不重复触发刷新");
                    return "";
                }

                TokenStatusManager.getInstance().addTokenLog("刷新token 标记", "  是否有网：" + NetworkUtils.isConnected() + "  刷新时间：" + TimeUtils.getNowMills());

                // Stamped before the network call, so an exception during the request still starts
                // the 15 s block.
                refreshTokenTime = TimeUtils.getNowMills();
                // A bare client without the header and token interceptors, so this request cannot
                // trigger getNewToken again through a 401 or a due refresh.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                        .readTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
                        .addNetworkInterceptor(getInterceptor())
                        .build();
                FormBody body = new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("scope", "basic")
                        .add("refresh_token", refreshToken)
                        .add("device_id", AutoDeviceUtils.getDeviceId())
                        .add("device_name", LoginHelper.getDevicesName())
                        .add("device_type", "Android")
                        .add("device_model", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                        .add("device_version", DeviceUtils.getSDKVersionName())
                        .build();

                Request build = new Request.Builder()
                        .url(EnvUrl.getCommonHttpUrl() + "open/auth/v2/token")
                        .post(body)
                        .addHeader("Authorization", EnvUrl.getAuthorization())
                        .addHeader("productName", "Demo App")
                        .build();
                Call call = client.newCall(build);
                Response execute = call.execute();
                // A missing or non-JSON body throws here and ends in the catch block, which
                // returns "".
                String resultString = execute.body().string();
                BaseObjectBean<LoginBean> data = GsonUtils.fromJson(resultString, new TypeToken<BaseObjectBean<LoginBean>>() {
                }.getType());
                // On success the token is cached and also saved through AccountUtil, so the header
                // interceptor's later getAccessToken calls see it.
                if (data.getCode() == 200 && data.getData() != null) {
                    saveTokenTime = TimeUtils.getNowMills();
                    accessToken = data.getData().getAccess_token();
                    AccountUtil.saveLoginData(data.getData());
                    UserChangeManager.INSTANCE.updateUserChangeData(data.getData());
                    TokenStatusManager.getInstance().postTokenErrToBugly("刷新成功", "200");
                    TokenStatusManager.getInstance().addTokenLog("token刷新成功  接口返回", String.valueOf(data.getCode()));
                    return data.getData().getAccess_token();
                } else {
                    TokenStatusManager.getInstance().postTokenErrToBugly("token刷新失败", data.getCode() + "-" + data.getMsg());
                    TokenStatusManager.getInstance().addTokenLog("token刷新失败  接口返回", resultString);
                    // When the user-change screen is in the back stack, the failure is reported
                    // through LiveData to that screen and no logout happens here.
                    if (ActivityUtils.isActivityExistsInStack(UserChangeActivity.class)) {
                        UserChangeManager.INSTANCE.getMTokenErrorLiveData().postValue(true);
                    } else {
                        // Only these two codes end the session. Evicted data triggers a kick-out
                        // that names the evicting party; otherwise the user is logged out without
                        // a name. Other codes just return "".
                        if (data.getCode() == 2010113 || data.getCode() == 2010115) {
                            if (data.getData() != null && data.getData().getIsEvicted() == 1) {
                                LoginHelper.getInstances().loginKickOut(data.getData().getEvictedName());
                                return null;
                            } else {
                                LoginHelper.getInstances().forceLoginOut();
                            }
                        }
                    }
                    return "";
                }
            }
            return "";
        } catch (Exception e) {
            TokenStatusManager.getInstance().postTokenErrToBugly("token刷新异常 " + e.getMessage(), e);
            String putTokenLogString = e.getMessage();
            if (TextUtils.isEmpty(putTokenLogString)) {
                // When the exception has no message and is a reflective wrapper, the wrapped
                // cause's message is logged instead.
                if (e instanceof InvocationTargetException) {
                    Throwable targetException = ((InvocationTargetException) e).getTargetException();
                    putTokenLogString = targetException.getMessage();
                }
            }
            TokenStatusManager.getInstance().addTokenLog("token刷新失败  Exception", putTokenLogString);
            return "";
        }
    }

    private void addHeaderEsop(Request.Builder builder) {
        //获取 accesstoken
        String accessToken = CacheDiskStaticUtils.getString("esop_access_token");
        LogUtils.iTag("dev_esop", " 请求传入的 ESOP Token 是否为空：" + TextUtils.isEmpty(accessToken));
        builder.addHeader("accessToken", TextUtils.isEmpty(accessToken) ? "" : accessToken);
    }

    private void addAosHeader(Request.Builder builder) {
        builder.addHeader("x-api-key", EnvUrl.getAosHeader());
    }

    /**
     * Same device headers as addHeader, but with no Authorization header.
     */
    private void addHeaderNoToken(Request.Builder builder) {
        builder.addHeader("Access-Key", "")
                .addHeader("Device-Id", AutoDeviceUtils.getDeviceId())
                .addHeader("Version", AppUtils.getAppVersionName());
    }

    private void addLoginHeader(Request.Builder builder) {
        builder.addHeader("Authorization", EnvUrl.getAuthorization());
        // The enterprise flag is single-use: the first login or register request that reads it
        // clears it, so later requests omit UserType.
        if (UserInfoStateManager.getInstances().isEnterpriseLogin()) {
            builder.addHeader("UserType", "Company");
            UserInfoStateManager.getInstances().setEnterpriseLogin(false);
        }
    }

    private void addRegisterHeader(Request.Builder builder) {
        builder.addHeader("Open-Api-Secret", EnvUrl.getAuthorization());
        if (UserInfoStateManager.getInstances().isEnterpriseLogin()) {
            builder.addHeader("UserType", "Company");
            UserInfoStateManager.getInstances().setEnterpriseLogin(false);
        }

    }

    /**
     * An empty token sends an empty Authorization header rather than "Bearer " with nothing after
     * it.
     */
    private void addHeader(String token, Request.Builder builder) {
        builder
                .addHeader("Authorization", TextUtils.isEmpty(token) ? "" : "Bearer " + token)
                .addHeader("Access-Key", "")
                .addHeader("Device-Id", AutoDeviceUtils.getDeviceId())
                .addHeader("Version", AppUtils.getAppVersionName());
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor loggingInterceptor
                = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // This check repeats the level check below; at Level.NONE the logger receives
                // nothing anyway.
                if (AppUtils.isAppDebug()) {
                    Log.d("OKHTTP", message);
                }
            }
        });
        // BODY logs the full request and response including bodies, which means the whole body is
        // buffered; that only happens in debug builds.
        loggingInterceptor.setLevel(
                AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE
        );
        return loggingInterceptor;
    }

    private Retrofit getRetrofit(String baseUrl) {
        // Any base URL containing "esop" anywhere selects the ESOP client; every other URL uses
        // the main client.
        return getRetrofit(baseUrl, baseUrl.contains("esop") ? getEsopClient() : getClient());
    }

    private Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }


}
