/*
 * Formats the fund's dividendTtm, widened to Long, via PrecisionHelper with arguments 4 and 2; an
 * unset fund throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda19(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringValue(fund.element!!.dividendTtm.toLong(), 4, 2)
	}
}
