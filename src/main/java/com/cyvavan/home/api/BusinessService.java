package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.bean.ProcessingNumberResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Retrofit interface of the business management screen.
 */
public interface BusinessService {
    /** How many deposits, withdrawals, transfers and currency exchanges are still being processed. */
    @GET("open/account/fund/processing-number")
    Observable<BaseObjectBean<ProcessingNumberResult>> getProcessNumber();
}
