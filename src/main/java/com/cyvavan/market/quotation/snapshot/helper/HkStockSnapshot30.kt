/*
 * Returns the stock snapshot held since construction, unchanged and possibly null, on every call.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkStockSnapshot30(private val stock: StockSnapshot?) : () -> Any? {
    override fun invoke(): Any? {
        return stock
    }
}
