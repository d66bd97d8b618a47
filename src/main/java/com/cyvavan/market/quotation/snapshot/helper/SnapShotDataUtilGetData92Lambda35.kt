/*
 * Returns baseStock's releaseDay string unchanged; fails with NullPointerException if no
 * StockBasicInfo is held.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda35(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> String {
	override fun invoke(): String {
		return baseStock.element!!.releaseDay
	}
}
