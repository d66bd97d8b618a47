/*
 * Formats effective leverage from whichever snapshot the shared reference holds: a WarrantSnapshot
 * or, otherwise, an InnerSnapshot, using the same PrecisionHelper arguments.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

internal class EffectiveLeverageText(private val inner: Ref.ObjectRef<out Any?>) : () -> String {
    override fun invoke(): String {
        // Only the warrant value is passed through toLong first, while the inner value goes in
        // unchanged; an empty reference or another type throws.
        return (PrecisionHelper.getStringValue(when (val snapshot = inner.element!!) {
            is WarrantSnapshot -> snapshot.effectiveLeverage.toLong()
            else -> (snapshot as InnerSnapshot).effectiveLeverage
        }, 4, 2))
    }
}
