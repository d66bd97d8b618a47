/*
 * Hands back the TrstSnapshot in the shared fund reference as it stands when invoked, null
 * included.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda20(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> TrstSnapshot? {
	override fun invoke(): TrstSnapshot? {
		return fund.element
	}
}
