/*
 * Wraps four remote calls as RxJava Observables. Each method gets a Retrofit API from
 * RetrofitOkhttpClient for the common HTTP base URL, calls one endpoint with its arguments, and
 * returns the result passed through NetHelper.composeThreadToMain. Three calls go to
 * InformationCenterService, and the spread configuration call goes to SpreadConfigService.
 */
package com.cyvavan.home.model

import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.base.http.RetrofitOkhttpClient
import com.cyvavan.home.api.InformationCenterService
import com.cyvavan.home.bean.QueryCalendarDayBean
import com.cyvavan.trade.tick.CategoryPriceRanges
import com.cyvavan.trade.tick.SpreadConfigService
import com.selnerex.common.utils.NetHelper
import io.reactivex.Observable

class InformationCenterModel :BaseModel(){

    /**
     * 资讯中心/日历日程
     */
    fun queryCalendarDay(marketType:String,day:Int): Observable<BaseObjectBean<List<QueryCalendarDayBean>>> {
        return NetHelper.composeThreadToMain(
            RetrofitOkhttpClient.getInstance().getApi(
                EnvUrl.getCommonHttpUrl(),
                InformationCenterService::class.java
            ).queryCalendarDay(marketType,day)
        )
    }

    /**
     * 资讯中心/内容/内容分享-获取分享地址
     */
    fun queryContentShare(shareId:String): Observable<BaseObjectBean<String>> {
        return NetHelper.composeThreadToMain(
            RetrofitOkhttpClient.getInstance().getApi(
                EnvUrl.getCommonHttpUrl(),
                InformationCenterService::class.java
            ).queryContentShare(shareId)
        )
    }

    /**
     * 资讯中心/内容/内容分享
     */
    fun addContentShare(json:String): Observable<BaseObjectBean<String>> {
        // The raw JSON string is turned into a request body by the inherited getBodyByStr before
        // the call, while the other methods pass plain values straight to the endpoint.
        return NetHelper.composeThreadToMain(
            RetrofitOkhttpClient.getInstance().getApi(
                EnvUrl.getCommonHttpUrl(),
                InformationCenterService::class.java
            ).addContentShare(getBodyByStr(json))
        )
    }

    /**
     * 币种价差配置
     */
    fun getSpreadConfig(): Observable<BaseObjectBean<Map<String,CategoryPriceRanges>>> {
        // The response maps each key to its CategoryPriceRanges; this is the only call here built
        // on SpreadConfigService instead of InformationCenterService.
        return NetHelper.composeThreadToMain(
            RetrofitOkhttpClient.getInstance().getApi(
                EnvUrl.getCommonHttpUrl(),
                SpreadConfigService::class.java
            ).getSpreadConfig()
        )
    }
}
