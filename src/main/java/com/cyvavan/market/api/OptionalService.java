package com.cyvavan.market.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.market.bean.OptionalResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the logged-in user's watchlist.
 */
public interface OptionalService {
    /** The user's entries of a category ("ALL", "FOREX") in list order. */
    @GET("open/market/optional/list")
    Observable<BaseObjectBean<List<OptionalBean>>> queryOptional(@Query("category") String category);

    /** Body OptionalAddParam; answers the new entry's no. */
    @POST("open/market/optional/add")
    Observable<BaseObjectBean<OptionalResponse>> addOptional(@Body RequestBody body);

    /** Body {no}. */
    @POST("open/market/optional/delete")
    Observable<BaseObjectBean<OptionalResponse>> deleteOptional(@Body RequestBody body);
}
