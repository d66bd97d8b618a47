/*
 * Formats circularMarketVal through NumberUtils.format2Chinese with fixed arguments, recomputed on
 * every read.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils

import cyvavan.quote.StockSnapshot

/**
 * 流通市值
 */
val StockSnapshot.circularMarketValText: String
    get() {
        return NumberUtils.format2Chinese(this.circularMarketVal, 2, true, true)
    }
