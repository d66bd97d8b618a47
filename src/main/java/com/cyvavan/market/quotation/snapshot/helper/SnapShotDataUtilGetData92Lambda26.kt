/*
 * Yields the StockBasicInfo currently stored in the shared baseStock reference, which can be null
 * when invoked.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda26(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> StockBasicInfo? {
	override fun invoke(): StockBasicInfo? {
		return baseStock.element
	}
}
