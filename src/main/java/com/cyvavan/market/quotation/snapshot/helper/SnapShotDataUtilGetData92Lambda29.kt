/*
 * Returns baseStock's tradeCurrency via toString; throws NullPointerException if the shared
 * reference still holds null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class SnapShotDataUtilGetData92Lambda29(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : () -> String {
	override fun invoke(): String {
		return baseStock.element!!.tradeCurrency.toString()
	}
}
