/*
 * Formats lowerPrice of the InnerSnapshot held at call time with PrecisionHelper; an empty
 * reference throws on the null assertion.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class LowerPriceText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        return (PrecisionHelper.getStringValue(inner.element!!.lowerPrice, 4, 3))
    }
}
