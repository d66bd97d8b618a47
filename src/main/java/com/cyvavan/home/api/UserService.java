/*
 * Declares the HTTP endpoints for account, sign-in, device, agreement, coupon and email or phone
 * verification calls as a Retrofit interface, so Retrofit builds the implementation at runtime.
 * Each method returns an RxJava Observable that sends its request when subscribed, and sends it
 * again on each new subscription. Most responses are parsed into BaseObjectBean, whose type
 * argument names the payload class; methods with a raw BaseObjectBean give callers no typed
 * payload. POST and PUT calls take a ready-made RequestBody, and GET calls take either nothing or
 * a query map.
 */
package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.bean.AgreementContentBean;
import com.cyvavan.home.bean.CouponsEntity;
import com.cyvavan.home.bean.DevicesInfoBean;
import com.cyvavan.home.bean.IsNeedAuthBean;
import com.cyvavan.home.bean.OtherAccountBindBean;
import com.cyvavan.home.bean.StructuredProductsBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.QueryEmailRecorderEntity;
import com.cyvavan.home.me.bean.ZaInviteBean;
import com.cyvavan.trade.bean.RealTimeSingleLoginEntity;
import com.cyvavan.trade.bean.WEightBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface UserService {
    /**
     * A path without a leading slash is resolved against the whole base URL, including its path.
     * Paths that start with "/", such as the next one, keep only the host of the base URL and
     * replace its path.
     */
    @POST("open/account/cyvavan/agreement/content")
    Observable<BaseObjectBean<AgreementContentBean>> agreementContent(@Body RequestBody requestBody);

    @POST("/open/account/cyvavan/change/email")
    Observable<BaseObjectBean> bindNewEmail(@Body RequestBody requestBody);

    @POST("/open/auth/v2/third-bind")
    Observable<BaseObjectBean> bindThird(@Body RequestBody requestBody);

    @POST("/open/account/cyvavan/verify-email")
    Observable<BaseObjectBean> checkOldEmail(@Body RequestBody requestBody);

    @POST("/open/account/coupon/user/convert")
    Observable<BaseObjectBean> convertCoupons(@Body RequestBody requestBody);

    /**
     * Retrofit turns each map entry into a query parameter on the URL. A null key or value makes
     * Retrofit throw IllegalArgumentException before any request is sent.
     */
    @GET("open/account/cyvavan/hk-stock/level-1/use")
    Observable<BaseObjectBean> decreaseRemainingTimes(@QueryMap Map<String, Object> map);

    @GET("/open/account/cyvavan/employment-info/isUpdate")
    Observable<BaseObjectBean> employmentInfoIsUpdate();

    @GET("open/account/fund/sub-account/invite")
    Observable<BaseObjectBean<ZaInviteBean>> fundAccountInvite();

    @POST("/open/account/agreement/cyvavan/status")
    Observable<BaseObjectBean> getAgreementStatus(@Body RequestBody requestBody);

    /**
     * The payload is a JSON array, so it is parsed into a List of CouponsEntity rather than a
     * single object.
     */
    @POST("/open/account/coupon/user/list")
    Observable<BaseObjectBean<List<CouponsEntity>>> getCoupons(@Body RequestBody requestBody);

    @GET("open/auth/v2/device-login-logs")
    Observable<BaseObjectBean<DevicesInfoBean>> getDeviceInfo(@QueryMap Map<String, Object> map);

    @GET("/open/account/trade/structured-product/status")
    Observable<BaseObjectBean<StructuredProductsBean>> getTradeStructuredStatus();

    @GET("/open/auth/v2/bind-info")
    Observable<BaseObjectBean<OtherAccountBindBean>> getUserBindAccount();

    @GET("open/account/cyvavan/info/new")
    Observable<BaseObjectBean<User>> getUserInfo();

    /**
     * The payload is parsed into the nested User.MarketBean, not a whole User.
     */
    @GET("open/account/cyvavan/market-right/new")
    Observable<BaseObjectBean<User.MarketBean>> getUserMarket();

    @POST("open/auth/v2/password")
    Observable<BaseObjectBean> initPassword(@Body RequestBody requestBody);

    @GET("/open/account/cyvavan/userAuthorization/isNeedAuth")
    Observable<BaseObjectBean<IsNeedAuthBean>> isNeedAuth();

    @POST("open/account/cyvavan/delete/account")
    Observable<BaseObjectBean> logoutCyvavanUser(@Body RequestBody requestBody);

    /**
     * This endpoint shares the qrcode prefix with the scan and cancel endpoints below. Nothing in
     * this interface enforces an order among the three calls.
     */
    @POST("open/auth/v2/qrcode/login")
    Observable<BaseObjectBean> pcLoginScan(@Body RequestBody requestBody);

    @POST("open/auth/v2/qrcode/scan")
    Observable<BaseObjectBean> pcLoginScanBind(@Body RequestBody requestBody);

    @POST("open/auth/v2/qrcode/cancel")
    Observable<BaseObjectBean> pcLoginScanCancel(@Body RequestBody requestBody);

    @POST("/open/account/cyvavan/change/email/record")
    Observable<BaseObjectBean<QueryEmailRecorderEntity>> queryEmailHistory(@Body RequestBody requestBody);

    @POST("/open/account/device/login/check/id")
    Observable<BaseObjectBean<RealTimeSingleLoginEntity>> queryRealTimeSingleLogin(@Body RequestBody requestBody);

    @GET("open/account/cyvavan/hk-stock/level-1/info")
    Observable<BaseObjectBean> queryRemainingTimes(@QueryMap Map<String, Object> map);

    @GET("/open/account/popout/query/irsForm/w8/p4")
    Observable<BaseObjectBean<WEightBean>> queryUsWEight();

    @POST("/open/account/device/reportInfo")
    Observable<BaseObjectBean> reportDeviceInfo(@Body RequestBody requestBody);

    /**
     * The Headers annotation adds a fixed request header named HeaderInterceptor with the value
     * LoginHeader. Its position relative to GET has no effect.
     */
    @GET("open/auth/v2/email-code")
    @Headers({"HeaderInterceptor: LoginHeader"})
    Observable<BaseObjectBean> sendEmailToCertification(@QueryMap Map<String, Object> map);

    @POST("/open/account/cyvavan/code-email")
    Observable<BaseObjectBean> sendEmailVerifyCode(@Body RequestBody requestBody);

    @POST("/open/account/coupon/welfare/jd/smsCode")
    Observable<BaseObjectBean> sendJsSms(@Body RequestBody requestBody);

    @POST("/open/account/cyvavan/code-mobile")
    Observable<BaseObjectBean> sendPhoneVerifyCode(@Body RequestBody requestBody);

    @POST("/open/account/cyvavan/due-diligence/application")
    Observable<BaseObjectBean> submitDueDiligence(@Body RequestBody requestBody);

    /**
     * An Object payload accepts whatever JSON the response carries, without mapping it to a
     * specific class.
     */
    @POST("/open/account/cyvavan/userAuthorization/submitUserAuthorization")
    Observable<BaseObjectBean<Object>> submitUserAuthorization(@Body RequestBody requestBody);

    @POST("/open/auth/v2/third-unbind")
    Observable<BaseObjectBean> unBindThird(@Body RequestBody requestBody);

    @PUT("/open/account/cyvavan/change/display")
    Observable<BaseObjectBean> updateHeadImg(@Body RequestBody requestBody);

    @PUT("/open/account/cyvavan/change/nickname")
    Observable<BaseObjectBean> updateNickName(@Body RequestBody requestBody);

    /**
     * This sends the fixed header HeaderInterceptor with the value NoAccessTokenHeader on the
     * request. The same header is used by userLogout below.
     */
    @Headers({"HeaderInterceptor: NoAccessTokenHeader"})
    @POST("open/auth/v2/check-email")
    Observable<BaseObjectBean> updatePhoneCheckEmail(@Body RequestBody requestBody);

    @Headers({"HeaderInterceptor: NoAccessTokenHeader"})
    @POST("open/auth/v2/token/logout")
    Observable<BaseObjectBean> userLogout(@Body RequestBody requestBody);

    @POST("open/auth/v2/validate/password")
    Observable<BaseObjectBean> validatePassword(@Body RequestBody requestBody);

    @POST("/open/account/coupon/welfare/jd/getCode")
    Observable<BaseObjectBean> voucherCode(@Body RequestBody requestBody);

    /**
     * The bean is fully qualified because LoginDevicesBean is not among the imports.
     */
    @GET("open/auth/v2/devices")
    Observable<BaseObjectBean<com.cyvavan.home.bean.LoginDevicesBean>> getUserDevices();

    /**
     * This shares its path with getUserDevices and differs only by using PUT. Deletion instead
     * uses POST on a separate delete sub-path.
     */
    @PUT("open/auth/v2/devices")
    Observable<BaseObjectBean> updateUserDevice(@Body RequestBody requestBody);

    @POST("open/auth/v2/devices/delete")
    Observable<BaseObjectBean> deleteUserDevice(@Body RequestBody requestBody);

    @GET("/open/account/cyvavan/account-info/isUpdate")
    Observable<BaseObjectBean> accountInfoIsUpdate();

    /**
     * This is the only method whose response is not wrapped in BaseObjectBean. The whole response
     * body is parsed directly into AutoResultBean.
     */
    @POST("open/auth/v2/update-phone/close-account")
    Observable<com.cyvavan.home.bean.AutoResultBean> closeAccountChangeMobile(@Body RequestBody requestBody);
}
