/*
 * Formats highest52WeeksPrice through PrecisionHelper.getStringValue with fixed arguments rather
 * than a caller's precision.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

val StockSnapshot.highest52WeeksText: String
    get() {
        return PrecisionHelper.getStringValue(highest52WeeksPrice, 4, 3)
    }
