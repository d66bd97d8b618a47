/*
 * Returns the baseStock reference's present StockBasicInfo on each call, so reassignments by the
 * caller are seen.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda28(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> StockBasicInfo? {
	override fun invoke(): StockBasicInfo? {
		return baseStock.element
	}
}
