/*
 * Returns the QuoteSnapshot currently held by the shared snapshot reference, possibly null, read
 * at call time.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda2(private val snapshot: Ref.ObjectRef<QuoteSnapshot>) : () -> QuoteSnapshot? {
	override fun invoke(): QuoteSnapshot? {
		return snapshot.element
	}
}
