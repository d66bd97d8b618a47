package com.cyvavan.home.api;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.bean.QueryCalendarDayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the information center: trading calendar and content sharing.
 */
public interface InformationCenterService {
    /** The latest trading days of a market (e.g. "HK_STOCK"); day is how many. */
    @GET("open/info/api/calendar/day")
    Observable<BaseObjectBean<List<QueryCalendarDayBean>>> queryCalendarDay(@Query("marketType") String marketType, @Query("day") int day);

    /** The share address of a content item. */
    @GET("open/info/api/content/share")
    Observable<BaseObjectBean<String>> queryContentShare(@Query("shareId") String shareId);

    /** Records a share; data is the text to share. */
    @POST("open/info/api/content/share")
    Observable<BaseObjectBean<String>> addContentShare(@Body RequestBody requestBody);
}
