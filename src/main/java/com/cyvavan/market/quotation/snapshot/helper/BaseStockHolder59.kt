/*
 * Returns the basic stock info that the shared box holds at call time, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class BaseStockHolder59(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<StockBasicInfo?> {
    override fun invoke(): StockBasicInfo? {
        return baseStock.element
    }
}
