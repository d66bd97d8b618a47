/*
 * Returns the TrstSnapshot that the shared fund reference holds when called; the result may be
 * null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda30(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> TrstSnapshot? {
	override fun invoke(): TrstSnapshot? {
		return fund.element
	}
}
