package com.cyvavan.home.api;

import com.cyvavan.home.bean.FastNewsResult;
import com.cyvavan.home.bean.HomeNewsListResult;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.bean.TodoListBeanItem;
import com.cyvavan.home.bean.ViewPointBean;
import com.cyvavan.market.bean.NewSharesCenterBean;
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

    /** The home page's navigation catalogues (each with its sections and their entries). */
    @GET("open/info/api/home/navigation")
    Observable<BaseObjectBean<List<NavCatalogBean>>> navigation();

    /** The latest 7x24 flash news. */
    @GET("open/info/api/realtime/fast-news")
    Observable<BaseObjectBean<List<FastNewsResult>>> fastNews();

    /** One page of the home news feed, newest first. */
    @GET("open/info/api/realtime/news")
    Observable<BaseObjectBean<HomeNewsListResult>> homeNewsList(@Query("page") int page, @Query("size") int size);

    /** One page of a column's articles (businessType e.g. "HOTSPOT", "READING", "CYVAVAN_INSTITUTE"). */
    @GET("open/info/api/realtime/list")
    Observable<BaseObjectBean<RealTimeBean>> realtimeList(@Query("businessType") String businessType, @Query("page") int page, @Query("size") int size);

    /** The viewpoints of a column in a market (e.g. "DAILY_GOLD_STOCK", "HK_STOCK"). */
    @GET("open/info/api/viewpoint/list")
    Observable<BaseObjectBean<ViewPointBean>> viewpointList(@Query("businessType") String businessType, @Query("marketType") String marketType);

    /** The notices shown in the home marquee. */
    @GET("open/info/api/notice/list")
    Observable<BaseObjectBean<List<TodoListBeanItem>>> noticeList();

    /** The new shares being offered and the dark-disk (grey market) stocks. */
    @GET("open/market/new-shares/center")
    Observable<BaseObjectBean<NewSharesCenterBean>> newSharesCenter();
}
