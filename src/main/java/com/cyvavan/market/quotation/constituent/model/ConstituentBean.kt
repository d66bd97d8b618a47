package com.cyvavan.market.quotation.constituent.model

import com.cyvavan.widget.newlinkage.UniqueKey

/** One constituent stock of an index as the constituent table shows it; values in raw units of precision. */
class ConstituentBean : UniqueKey {
    var instrCode: String = ""
    var exchangeType: String = ""
    var name: String = ""
    var precision: Int = 0
    var lastPrice: Long = 0
    var riseFall: Long = 0
    var rfRatio: Long = 0
    var volume: Long = 0
    var turnover: Long = 0
    var peRatio: Long = 0
    var quantityRatio: Long = 0
    var pbRatio: Long = 0
    var totalMarketVal: Long = 0
    var turnoverRate: Long = 0
}
