/*
 * Formats the stock's turnover rate as a percent string with arguments 4 and 2; invoking with a
 * null stock throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

internal class HkTurnoverRate5(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = PrecisionHelper.getStringPercentValue(stock!!.turnoverRate, 4, 2)
}
