/*
 * Formats the warrant preclose of the shared snapshot with the current precision value and 3;
 * throws NullPointerException if snapshot or warrant is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda38(private val snapshot: Ref.ObjectRef<QuoteSnapshot>, private val precision: Ref.IntRef) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringValue(snapshot.element!!.warrant!!.preclose, precision.element, 3)
	}
}
