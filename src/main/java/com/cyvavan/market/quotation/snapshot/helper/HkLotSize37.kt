/*
 * Returns the lot size in its plain string form; a null info throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

internal class HkLotSize37(private val info: StockBasicInfo?) : () -> String {
    override fun invoke(): String = info!!.lotSize.toString()
}
