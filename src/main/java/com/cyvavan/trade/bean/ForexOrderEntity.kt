package com.cyvavan.trade.bean

import cyvavan.mt5.EnOrderFilling
import cyvavan.mt5.EnOrderType
import cyvavan.mt5.EnTradeActions

/**
 * A forex order as entered: account and session, symbol, direction, volume in lots, fill policy, allowed
 * price deviation, take profit and stop loss (0.0 = not set), the price of a pending order, and for closing or editing a position or order its id.
 */
class ForexOrderEntity {
    var clientAccCode: String? = null
    var sessionNo: Long = 0
    var symbol: String? = null
    var action: EnTradeActions? = null
    var orderType: EnOrderType? = null
    var orderFill: EnOrderFilling? = null
    var volume: Double = 0.0
    var priceDeviation: Long = 0
    var tp: Double = 0.0
    var sl: Double = 0.0
    var positionId: Long = 0
    var price: Double = 0.0
    var orderNo: Long = 0
}
