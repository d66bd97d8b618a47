/*
 * Formats the snapshot average as text, passing the shared precision, read fresh at each invoke,
 * as both precision arguments; a null snapshot throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

class QuoteSnapshotAverageText(
	private val snapshot: Ref.ObjectRef<QuoteSnapshot?>,
	private val precision: Ref.IntRef,
) : Function0<String> {
	override fun invoke() = PrecisionHelper.getStringValue(snapshot.element!!.average, precision.element, precision.element)
}
