/*
 * Delegates to SnapShotDataUtil.getLastTradeday, passing the receiver even when it is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

val StockBasicInfo?.baseStockLastTradeday: String
    get() = SnapShotDataUtil.getLastTradeday(this)
