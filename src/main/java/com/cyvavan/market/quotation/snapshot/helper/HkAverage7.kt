/*
 * Formats the snapshot's average, passing the stored precision as both precision arguments; a null
 * snapshot throws NullPointerException on invoke.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.QuoteSnapshot

internal class HkAverage7(private val snapshot: QuoteSnapshot?, private val precision: Int) : () -> String {
    override fun invoke(): String = PrecisionHelper.getStringValue(snapshot!!.average, precision, precision)
}
