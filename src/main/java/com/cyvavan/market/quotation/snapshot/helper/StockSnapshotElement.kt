/*
 * Reads the StockSnapshot box's element once and returns it, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

import kotlin.jvm.internal.Ref

fun Ref.ObjectRef<StockSnapshot>.getStockSnapshot(): StockSnapshot? {
    val inner = element

    return inner
}
