/*
 * Returns the stock snapshot fixed at construction, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkStockValue14(private val stock: StockSnapshot?) :Function0<Any?> {
    override fun invoke(): Any? = stock
}
