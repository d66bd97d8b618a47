/*
 * Returns the StockBasicInfo currently held in the shared reference, read on every call, and
 * possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockElement166(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> StockBasicInfo? {
  override fun invoke(): StockBasicInfo? = baseStock.element
}
