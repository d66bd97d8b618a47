/*
 * Formats the stock's amplitude as a percent string, with arguments 4 and 2; invoking with a null
 * stock throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

internal class HkAmplitude9(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = PrecisionHelper.getStringPercentValue(stock!!.amplitude, 4, 2)
}
