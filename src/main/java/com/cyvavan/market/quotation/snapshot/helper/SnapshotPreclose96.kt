/*
 * Reads both holders at call time, so later changes to the snapshot or precision are seen, and
 * formats the quote's inner preclose; a missing snapshot or inner part throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class SnapshotPreclose96(private val snapshot: Ref.ObjectRef<QuoteSnapshot>, private val precision: Ref.IntRef) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringValue(snapshot.element!!.inner!!.preclose, precision.element, 3)
}
