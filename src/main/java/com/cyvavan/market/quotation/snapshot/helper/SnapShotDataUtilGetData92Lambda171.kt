/*
 * Returns SnapShotDataUtil's last trade day for baseStock, reading the shared reference only when
 * invoked, so later assignments show.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda171(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> String {
	override fun invoke(): String {
		return SnapShotDataUtil.getLastTradeday(baseStock.element)
	}
}
