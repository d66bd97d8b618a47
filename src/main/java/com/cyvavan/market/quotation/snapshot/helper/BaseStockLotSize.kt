/*
 * Converts lotSize to a string with toString each time it is read.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

val StockBasicInfo.baseStockLotSize: String
    get() = lotSize.toString()
