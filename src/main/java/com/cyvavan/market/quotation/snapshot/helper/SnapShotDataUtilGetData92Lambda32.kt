/*
 * Gives the current TrstSnapshot from the shared fund reference, read at call time and possibly
 * null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda32(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> TrstSnapshot? {
	override fun invoke(): TrstSnapshot? {
		return fund.element
	}
}
