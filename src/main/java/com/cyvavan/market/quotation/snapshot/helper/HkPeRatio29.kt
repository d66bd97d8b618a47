/*
 * Delegates to SnapShotDataUtil.getPeStr, passing the stock straight through with no null check.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkPeRatio29(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = SnapShotDataUtil.getPeStr(stock)
}
