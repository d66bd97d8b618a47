/*
 * Formats the leverage ratio of the snapshot in the shared reference, taken from a WarrantSnapshot
 * or otherwise from an InnerSnapshot.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

internal class LeverageRatioText(private val inner: Ref.ObjectRef<out Any?>) : () -> String {
    override fun invoke(): String {
        // An empty reference throws on the null assertion, and a snapshot of any other type throws
        // on the cast.
        return (PrecisionHelper.getStringValue(when (val snapshot = inner.element!!) {
            is WarrantSnapshot -> snapshot.leverageRatio
            else -> (snapshot as InnerSnapshot).leverageRatio
        }, 4, 2))
    }
}
