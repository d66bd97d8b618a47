/*
 * Formats the fund's expensePrice as percent text via PrecisionHelper with 4 and 2; a null fund
 * throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda37(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringPercentValue(fund.element!!.expensePrice, 4, 2)
	}
}
