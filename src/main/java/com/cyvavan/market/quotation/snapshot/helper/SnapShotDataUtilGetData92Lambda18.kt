/*
 * Returns whatever TrstSnapshot the shared fund reference holds at call time, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda18(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> TrstSnapshot? {
	override fun invoke(): TrstSnapshot? {
		return fund.element
	}
}
