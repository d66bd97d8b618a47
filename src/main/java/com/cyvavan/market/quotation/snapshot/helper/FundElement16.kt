/*
 * Returns the TrstSnapshot currently held in the shared reference, read on every call, possibly
 * null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

class FundElement16(private val fund: Ref.ObjectRef<TrstSnapshot?>) : () -> TrstSnapshot? {
  override fun invoke(): TrstSnapshot? = fund.element
}
