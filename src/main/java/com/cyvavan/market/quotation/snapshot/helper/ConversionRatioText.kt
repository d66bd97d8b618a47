/*
 * Formats the conversion ratio of the snapshot currently in the shared reference, reading it from
 * a WarrantSnapshot or otherwise from an InnerSnapshot.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

internal class ConversionRatioText(private val inner: Ref.ObjectRef<out Any?>) : () -> String {
    override fun invoke(): String {
        // An empty reference throws on the null assertion, and any type other than these two
        // throws on the cast.
        return (PrecisionHelper.getStringValue(when (val snapshot = inner.element!!) {
            is WarrantSnapshot -> snapshot.conversionRatio
            else -> (snapshot as InnerSnapshot).conversionRatio
        }, 4, 2))
    }
}
