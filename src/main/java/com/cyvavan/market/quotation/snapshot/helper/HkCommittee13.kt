/*
 * Formats the committee value of the stock captured at construction with
 * PrecisionHelper.getStringPercentValue using 4 and 2; a null stock throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.StockSnapshot

internal class HkCommittee13(private val stock: StockSnapshot?) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringPercentValue(stock!!.committee, 4, 2)
}
