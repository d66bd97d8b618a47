/*
 * Getter passes amplitude to PrecisionHelper.getStringPercentValue and recomputes the text on
 * every read.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

/**
 * 振幅
 */
val StockSnapshot.amplitudePercent: String
    get() {
        return PrecisionHelper.getStringPercentValue(amplitude, 4, 2)
    }
