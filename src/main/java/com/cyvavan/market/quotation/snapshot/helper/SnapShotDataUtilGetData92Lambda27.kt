/*
 * Returns baseStock's lotSize as a decimal string; throws NullPointerException when no
 * StockBasicInfo has been assigned.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda27(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> String {
	override fun invoke(): String {
		return baseStock.element!!.lotSize.toString()
	}
}
