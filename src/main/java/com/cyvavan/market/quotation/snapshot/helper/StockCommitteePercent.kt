/*
 * Formats the stock snapshot's committee exactly as the trust snapshot version does.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

/**
 * 委比 百分比
 */
val StockSnapshot.stockCommitteePercent: String
    get() {
        return PrecisionHelper.getStringPercentValue(committee, 4, 2)
    }
