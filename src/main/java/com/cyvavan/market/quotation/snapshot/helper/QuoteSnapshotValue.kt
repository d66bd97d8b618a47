/*
 * Returns the quote snapshot currently in the shared holder at each invoke, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

class QuoteSnapshotValue(
	private val snapshot: Ref.ObjectRef<QuoteSnapshot?>
) : Function0<QuoteSnapshot?> {
	override fun invoke() = snapshot.element
}
