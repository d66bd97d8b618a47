/*
 * Returns the shared reference's current StockBasicInfo on each call, without caching, so null
 * comes back while unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockElement170(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> StockBasicInfo? {
  override fun invoke(): StockBasicInfo? = baseStock.element
}
