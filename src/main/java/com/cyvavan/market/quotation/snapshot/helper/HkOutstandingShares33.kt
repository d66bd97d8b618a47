/*
 * Passes outstanding shares as a Double to NumberUtils.format2Chinese with 2 and two true flags; a
 * null info throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils

import cyvavan.quote.StockBasicInfo

internal class HkOutstandingShares33(private val info: StockBasicInfo?) : () -> String {
    override fun invoke(): String = NumberUtils.format2Chinese(info!!.outstandingShares.toDouble(), 2, true, true)
}
