/*
 * Returns the StockSnapshot currently held in the shared reference, read on every call, possibly
 * null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockElement150(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> StockSnapshot? {
  override fun invoke(): StockSnapshot? = stock.element
}
