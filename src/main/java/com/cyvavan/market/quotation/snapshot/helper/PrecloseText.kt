/*
 * Throws NullPointerException when stock is null, and only the second argument follows precision.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.QuoteSnapshot

fun QuoteSnapshot.precloseText(precision: Int): String {
    return PrecisionHelper.getStringValue(stock!!.preclose, precision, 3)
}
