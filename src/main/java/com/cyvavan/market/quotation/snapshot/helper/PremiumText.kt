/*
 * Formats the warrant's premium as percentage text through PrecisionHelper with arguments 4 and 2.
 * It throws NullPointerException while the box is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class PremiumText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringPercentValue(warrant.element!!.premium, 4, 2)
    }
}
