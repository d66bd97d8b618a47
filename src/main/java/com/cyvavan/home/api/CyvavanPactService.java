package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the agreements (pacts) the user has to agree to.
 */
public interface CyvavanPactService {
    /** Body DevicesPactStatusRequestBean: the signing state of each listed agreement. */
    @POST("open/account/cyvavan/agreement/batch-status")
    Observable<BaseObjectBean<DeviceSignAgreementStateBean>> getAgreementBatchStatus(@Body RequestBody requestBody);
}
