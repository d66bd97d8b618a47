/*
 * Passes the stock info in the holder at call time, even when null, to
 * SnapShotDataUtil.getLastTradeday and returns its text.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class LastTradeday93(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : Function0<String> {
    override fun invoke(): String = SnapShotDataUtil.getLastTradeday(baseStock.element)
}
