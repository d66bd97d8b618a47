/*
 * Passes total market value as a Double to NumberUtils.format2Chinese with 2 and two true flags; a
 * null stock throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils

import cyvavan.quote.StockSnapshot

internal class HkTotalMarketValue21(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = NumberUtils.format2Chinese(stock!!.totalMarketVal.toDouble(), 2, true, true)
}
