/*
 * Delegates turnover text to SnapShotDataUtil.getTurnover with the holder's current snapshot,
 * which may be null, and the current precision.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

class QuoteSnapshotTurnoverText(
	private val snapshot: Ref.ObjectRef<QuoteSnapshot?>,
	private val precision: Ref.IntRef,
) : Function0<String> {
	override fun invoke() = SnapShotDataUtil.getTurnover(snapshot.element, precision.element)
}
