/*
 * Computes turnover text through SnapShotDataUtil from the shared snapshot and precision, both
 * read when invoked, so later updates apply.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda3(private val snapshot: Ref.ObjectRef<QuoteSnapshot>, private val precision: Ref.IntRef) : () -> String {
	override fun invoke(): String {
		return SnapShotDataUtil.getTurnover(snapshot.element, precision.element)
	}
}
