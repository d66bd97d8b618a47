/*
 * Formats the lowest52WeeksPrice of the stock captured at construction with
 * PrecisionHelper.getStringValue using 4 and 3; a null stock throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.StockSnapshot

internal class HkLowest52WeeksPrice17(private val stock: StockSnapshot?) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringValue(stock!!.lowest52WeeksPrice, 4, 3)
}
