/*
 * Returns the holder's current base stock on each invoke, null included, just as BaseStockValue
 * does.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockValue2(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<StockBasicInfo?> {
    override fun invoke() = baseStock.element
}
