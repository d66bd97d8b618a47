package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.SmsCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the calls made before or around a login: SMS code, login, password
 * retrieval and the change of the phone number. The login ones carry the client credential
 * (LoginHeader) instead of a Bearer token.
 */
public interface LoginService {
    /** The map goes as query parameters; the body carries their RSA "sign". */
    @Headers({"HeaderInterceptor: LoginHeader"})
    @POST("open/auth/v2/sms-code")
    Observable<BaseObjectBean<SmsCodeBean>> getVerificationCode(@QueryMap Map<String, String> map, @Body RequestBody requestBody);

    @Headers({"HeaderInterceptor: LoginHeader"})
    @POST("open/auth/v2/token")
    Observable<BaseObjectBean<LoginBean>> getLoginData(@Body RequestBody requestBody);

    /** Without a password: data lists the user's companies; with one: sets it. */
    @Headers({"HeaderInterceptor: LoginHeader"})
    @POST("open/auth/v2/password/retrieve")
    Observable<BaseObjectBean> retrievePassword(@Body RequestBody requestBody);

    /** Checks the SMS code of the old phone; data.code is the ticket update-phone takes. */
    @Headers({"HeaderInterceptor: NoAccessTokenHeader"})
    @POST("open/auth/v2/check-phone")
    Observable<BaseObjectBean> checkPhone(@Body RequestBody requestBody);

    @Headers({"HeaderInterceptor: NoAccessTokenHeader"})
    @POST("open/auth/v2/update-phone")
    Observable<BaseObjectBean> updatePhone(@Body RequestBody requestBody);
}
