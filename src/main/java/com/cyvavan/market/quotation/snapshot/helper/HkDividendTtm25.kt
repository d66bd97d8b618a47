/*
 * Converts the stock's trailing dividend to Long, then formats it with arguments 4 and 2; a null
 * stock throws on invoke.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

internal class HkDividendTtm25(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = let {
        PrecisionHelper.getStringValue(stock!!.dividendTtm.toLong(), 4, 2)
    }
}
