package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class EffectiveLeverageText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        // Read at invoke time, not at construction; an empty holder throws here.
        return (PrecisionHelper.getStringValue(inner.element!!.effectiveLeverage, 4, 2))
    }
}
