/*
 * Formats the snapshot's CBBC preclose using the shared precision read at each invoke; a null
 * snapshot or null cbbc throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

/**
 * 收市價
 */
class CbbcPrecloseText(
	private val snapshot: Ref.ObjectRef<QuoteSnapshot?>,
	private val precision: Ref.IntRef,
) : Function0<String> {
	override fun invoke() = PrecisionHelper.getStringValue(
		snapshot.element!!.cbbc!!.preclose, precision.element, 3)
}
