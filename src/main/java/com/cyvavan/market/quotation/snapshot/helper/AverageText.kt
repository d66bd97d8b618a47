/*
 * Returns average as text, passing the caller's precision as both the second and third argument.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.QuoteSnapshot

/**
 * 均价
 */
fun QuoteSnapshot.averageText(precision: Int): String {
    return PrecisionHelper.getStringValue(average, precision, precision)
}
