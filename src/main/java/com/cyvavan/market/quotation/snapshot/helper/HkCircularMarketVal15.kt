/*
 * Converts the circularMarketVal of the stock captured at construction to Double and formats it
 * with NumberUtils.format2Chinese; a null stock throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.StockSnapshot

internal class HkCircularMarketVal15(private val stock: StockSnapshot?) : Function0<String> {
    override fun invoke(): String = NumberUtils.format2Chinese(stock!!.circularMarketVal.toDouble(), 2, true, true)
}
