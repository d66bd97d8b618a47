/*
 * Returns whatever StockBasicInfo the shared reference holds at call time, so later reassignments
 * are seen, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockElement168(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> StockBasicInfo? {
  override fun invoke(): StockBasicInfo? = baseStock.element
}
