/*
 * Returns the TrstSnapshot currently in the fund holder at each invoke, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

class TrstSnapshotValue(
	private val fund: Ref.ObjectRef<TrstSnapshot?>
) : Function0<TrstSnapshot?> {
	override fun invoke() = fund.element
}
