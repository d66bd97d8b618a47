/*
 * Formats turnoverRate through PrecisionHelper.getStringPercentValue on every read of the
 * property.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

val StockSnapshot.turnoverRatePercent: String
    get() {
        return PrecisionHelper.getStringPercentValue(turnoverRate, 4, 2)
    }
