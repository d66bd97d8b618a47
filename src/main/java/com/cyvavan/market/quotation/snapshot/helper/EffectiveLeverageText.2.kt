/*
 * Formats effective leverage after converting it to Long, which drops any fractional part before
 * PrecisionHelper sees it. A null box throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class EffectiveLeverageText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringValue(warrant.element!!.effectiveLeverage.toLong(), 4, 2)
    }
}
