/*
 * Returns the StockBasicInfo that the shared reference holds at the moment of each call, which may
 * be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class BaseStockValue111(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> StockBasicInfo? {
    override fun invoke(): StockBasicInfo? {
        return baseStock.element
    }
}
