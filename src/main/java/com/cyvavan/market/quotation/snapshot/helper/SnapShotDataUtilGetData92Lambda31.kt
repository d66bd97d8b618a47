/*
 * Formats the fund's eyRatio as a percent string via PrecisionHelper with 4 and 2; an unset fund
 * throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda31(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringPercentValue(fund.element!!.eyRatio, 4, 2)
	}
}
