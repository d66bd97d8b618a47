/*
 * Renders the fund's dividendRatioTtm as percent text via PrecisionHelper, arguments 4 and 2;
 * throws NullPointerException when fund is unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda23(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringPercentValue(fund.element!!.dividendRatioTtm, 4, 2)
	}
}
