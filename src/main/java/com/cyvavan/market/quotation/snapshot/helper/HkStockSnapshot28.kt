/*
 * Hands back the stock snapshot given at construction as is, null included.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkStockSnapshot28(private val stock: StockSnapshot?) : () -> Any? {
    override fun invoke(): Any? = stock
}
