package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class LeverageRatioText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        // Throws NullPointerException if the holder is empty at call time.
        return (PrecisionHelper.getStringValue(inner.element!!.leverageRatio, 4, 2))
    }
}
