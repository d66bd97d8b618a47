/*
 * Formats the warrant's conversion ratio through PrecisionHelper.getStringValue with arguments 4
 * and 2. It throws NullPointerException while the box is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class ConversionRatioText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringValue(warrant.element!!.conversionRatio, 4, 2)
    }
}
