/*
 * Formats the fund's turnover rate as percentage text on each call. The non-null assertion throws
 * NullPointerException while the box is empty.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class FundTurnoverRateText(private val fund: Ref.ObjectRef<TrstSnapshot?>) :
    Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringPercentValue(fund.element!!.turnoverRate, 4, 2)
    }
}
