/*
 * Returns the shared reference's current StockSnapshot on each call, without caching, null while
 * unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockElement154(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> StockSnapshot? {
  override fun invoke(): StockSnapshot? = stock.element
}
