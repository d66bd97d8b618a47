/*
 * Returns the fund reference's current TrstSnapshot, read on each call rather than captured once,
 * possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda22(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> TrstSnapshot? {
	override fun invoke(): TrstSnapshot? {
		return fund.element
	}
}
