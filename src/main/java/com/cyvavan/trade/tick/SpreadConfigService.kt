/*
 * Retrofit endpoint that fetches all spread settings at once, as a map from string keys to
 * CategoryPriceRanges wrapped in BaseObjectBean.
 */
package com.cyvavan.trade.tick

import com.cyvavan.base.bean.BaseObjectBean
import io.reactivex.Observable
import retrofit2.http.GET

interface SpreadConfigService {
    @GET("open/info/api/trading/config/all")
    fun getSpreadConfig(): Observable<BaseObjectBean<Map<String, CategoryPriceRanges>>>
}
