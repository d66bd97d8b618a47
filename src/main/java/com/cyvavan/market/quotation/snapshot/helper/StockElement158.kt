/*
 * Returns whatever StockSnapshot the shared reference holds at call time, so reassignments show,
 * possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockElement158(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> StockSnapshot? {
  override fun invoke(): StockSnapshot? = stock.element
}
