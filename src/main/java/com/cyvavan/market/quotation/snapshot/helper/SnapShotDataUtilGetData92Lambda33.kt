/*
 * Formats the fund's netAsset through PrecisionHelper.getStringValue with arguments 3 and 3; an
 * unset fund throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda33(private val fund: Ref.ObjectRef<TrstSnapshot>) : () -> String {
	override fun invoke(): String {
		return PrecisionHelper.getStringValue(fund.element!!.netAsset, 3, 3)
	}
}
