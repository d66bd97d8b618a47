/*
 * Formats impliedVolatility of the current InnerSnapshot, passing 2 and 2 to PrecisionHelper where
 * sibling formatters pass 4 first.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class ImpliedVolatilityText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        return (PrecisionHelper.getStringValue(inner.element!!.impliedVolatility, 2, 2))
    }
}
