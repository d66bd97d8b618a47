/*
 * Returns the StockBasicInfo held in baseStock at invocation time, or null if none was assigned
 * yet.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda24(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> StockBasicInfo? {
	override fun invoke(): StockBasicInfo? {
		return baseStock.element
	}
}
