/*
 * Reads the trust snapshot from the holder at call time and formats its amplitude with
 * PrecisionHelper.getStringPercentValue, using fixed arguments 4 and 2; an empty holder throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class TrstAmplitude9(private val fund: Ref.ObjectRef<TrstSnapshot>) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringPercentValue(fund.element!!.amplitude, 4, 2)
}
