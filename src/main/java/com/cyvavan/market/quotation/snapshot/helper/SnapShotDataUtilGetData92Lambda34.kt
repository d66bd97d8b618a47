/*
 * Returns whatever StockBasicInfo baseStock holds when invoked, null if nothing has been assigned
 * to it.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda34(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> StockBasicInfo? {
	override fun invoke(): StockBasicInfo? {
		return baseStock.element
	}
}
