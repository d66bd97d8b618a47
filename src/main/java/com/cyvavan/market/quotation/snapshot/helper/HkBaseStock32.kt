/*
 * Returns the stored basic info unchanged on each call, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

internal class HkBaseStock32(private val info: StockBasicInfo?) : () -> Any? {
    override fun invoke(): Any? {
        return info
    }
}
