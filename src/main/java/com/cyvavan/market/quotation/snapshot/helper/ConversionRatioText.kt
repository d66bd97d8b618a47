package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class ConversionRatioText(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        // Reads the holder on every call and throws if it is still null.
        return (PrecisionHelper.getStringValue(inner.element!!.conversionRatio, 4, 2))
    }
}
