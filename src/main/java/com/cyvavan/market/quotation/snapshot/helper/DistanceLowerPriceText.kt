/*
 * Formats the current InnerSnapshot's distanceLowerPrice as percent text through PrecisionHelper,
 * reading the reference on each call so later updates show.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class DistanceLowerPriceText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        return (PrecisionHelper.getStringPercentValue(inner.element!!.distanceLowerPrice, 4, 2))
    }
}
