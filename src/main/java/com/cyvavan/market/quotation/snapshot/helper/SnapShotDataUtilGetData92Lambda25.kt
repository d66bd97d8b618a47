/*
 * Formats issuedShares, converted to Double, through NumberUtils.format2Chinese with arguments 2,
 * true and true; a null baseStock throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda25(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> String {
	override fun invoke(): String {
		return NumberUtils.format2Chinese(baseStock.element!!.issuedShares.toDouble(), 2, true, true)
	}
}
