/*
 * Formats the warrant's leverage ratio through PrecisionHelper.getStringValue with arguments 4 and
 * 2. It throws NullPointerException if the box is empty.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class LeverageRatioText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringValue(warrant.element!!.leverageRatio, 4, 2)
    }
}
