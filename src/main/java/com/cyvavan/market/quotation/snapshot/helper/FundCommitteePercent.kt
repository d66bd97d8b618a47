/*
 * Formats the trust snapshot's committee through PrecisionHelper.getStringPercentValue, recomputed
 * on every read.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.TrstSnapshot

/**
 * 委比 百分比
 */
val TrstSnapshot.fundCommitteePercent: String
    get() {
        return PrecisionHelper.getStringPercentValue(committee, 4, 2)
    }
