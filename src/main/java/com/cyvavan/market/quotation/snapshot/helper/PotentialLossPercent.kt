/*
 * Formats potentialLoss through PrecisionHelper.getStringPercentValue, recomputed each time the
 * property is read.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.InnerSnapshot

val InnerSnapshot.potentialLossPercent: String
    get() {
        return PrecisionHelper.getStringPercentValue(potentialLoss, 4, 2)
    }
