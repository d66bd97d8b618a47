package com.cyvavan.esop.help;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.esop.bean.BankcardOcrBean;
import com.cyvavan.esop.bean.EsopIdTypeBean;
import com.cyvavan.esop.bean.EsopRealIdentVerifyBean;
import com.cyvavan.esop.bean.EsopRepoDetailBean;
import com.cyvavan.esop.bean.result.GrantDetailResult;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.cyvavan.esop.bean.RealNameVerifyInfoBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the ESOP service (base EnvUrl.getEsopUrl()). Calls after the ESOP login
 * carry the ESOP access token (marker EsopHeader).
 */
public interface EsopService {

    /** The app token buys the ESOP access token of the logged-in user. */
    @POST("api/auth/login")
    Observable<BaseObjectBean<String>> getAuth(@Body RequestBody body);

    /** A one-time token for the ESOP H5 auto login. */
    @POST("api/auth/h5-token")
    Observable<BaseObjectBean<String>> esopAuthToken(@Body RequestBody body);

    @Headers({"HeaderInterceptor: EsopHeader"})
    @GET("api/real-name/info")
    Observable<BaseObjectBean<RealNameVerifyInfoBean>> getRealNameVerifyInfo();

    @Headers({"HeaderInterceptor: EsopHeader"})
    @GET("api/real-name/id-types")
    Observable<BaseObjectBean<List<EsopIdTypeBean>>> getIdType();

    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/real-name/bankcard/ocr")
    Observable<BaseObjectBean<BankcardOcrBean>> bankcardOCR(@Body RequestBody body);

    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/real-name/bankcard/sms-code")
    Observable<BaseObjectBean<EsopRealIdentVerifyBean>> getVerifyCodeByBankCard(@Body RequestBody body);

    /** Checks the code of a bank-card check (key, partyCertificationId, code): the real-name state after it. */
    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/real-name/bankcard/verify")
    Observable<BaseObjectBean<RealNameVerifyInfoBean>> verifyCodeByBankCard(@Body RequestBody body);

    /** Records a passed face check of the name and mainland ID number (name, idCode): the real-name state after it. */
    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/real-name/face")
    Observable<BaseObjectBean<RealNameVerifyInfoBean>> faceVerify(@Body RequestBody body);

    @Headers({"HeaderInterceptor: EsopHeader"})
    @GET("api/repurchase/detail")
    Observable<BaseObjectBean<EsopRepoDetailBean>> getEsopRepoDetail(@Query("planId") int planId, @Query("repurchaseId") int repurchaseId);

    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/repurchase/agree")
    Observable<BaseObjectBean<Object>> repoAgree(@Query("planId") int planId, @Query("repurchaseId") int repurchaseId);

    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/repurchase/reject")
    Observable<BaseObjectBean<Object>> repoReject(@Query("planId") int planId, @Query("repurchaseId") int repurchaseId);

    /** The user's plan: its grants, vestings and exercises. */
    @Headers({"HeaderInterceptor: EsopHeader"})
    @GET("api/plan/detail")
    Observable<BaseObjectBean<PlaneResult>> getPlanDetail();

    /** Grant number of plan planId with its vestings. */
    @Headers({"HeaderInterceptor: EsopHeader"})
    @GET("api/grant/detail")
    Observable<BaseObjectBean<GrantDetailResult>> getGrantDetail(@Query("planId") int planId, @Query("number") String number);

    /** Withdraws exercise request number while it waits for approval. */
    @Headers({"HeaderInterceptor: EsopHeader"})
    @POST("api/exercise/withdraw")
    Observable<BaseObjectBean<Object>> withdrawExercise(@Query("planId") int planId, @Query("number") String number);
}
