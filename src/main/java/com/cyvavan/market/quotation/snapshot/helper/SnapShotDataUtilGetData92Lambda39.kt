/*
 * Returns the QuoteSnapshot held in the shared snapshot reference at call time, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda39(private val snapshot: Ref.ObjectRef<QuoteSnapshot>) : () -> QuoteSnapshot? {
	override fun invoke(): QuoteSnapshot? {
		return snapshot.element
	}
}
