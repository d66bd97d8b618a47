/*
 * Returns the base stock that the shared holder contains at each invoke, so later reassignments
 * are seen, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockValue(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<StockBasicInfo?> {
    override fun invoke() = baseStock.element
}
