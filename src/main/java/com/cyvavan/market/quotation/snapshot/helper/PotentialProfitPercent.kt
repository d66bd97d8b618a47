/*
 * Formats potentialProfit the same way as potentialLoss, with identical PrecisionHelper arguments.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.InnerSnapshot

val InnerSnapshot.potentialProfitPercent: String
    get() = PrecisionHelper.getStringPercentValue(potentialProfit, 4, 2)
