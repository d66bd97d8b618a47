/*
 * Formats the warrant's outstanding ratio as percentage text through PrecisionHelper, reading the
 * box on each call. It throws NullPointerException while the box is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class OutstandingRatioText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringPercentValue(warrant.element!!.outstandingRatio, 4, 2)
    }
}
