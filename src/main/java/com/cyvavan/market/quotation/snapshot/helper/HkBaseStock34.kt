/*
 * Returns the basic info given at construction as is, null included.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

internal class HkBaseStock34(private val info: StockBasicInfo?) : () -> Any? {
    override fun invoke(): Any? = info
}
