/*
 * Delegates turnover formatting to SnapShotDataUtil.getTurnover with the stored precision; the
 * snapshot goes through unchecked, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot

internal class HkTurnover3(private val snapshot: QuoteSnapshot?, private val precision: Int) : () -> String {
    override fun invoke(): String {
        return SnapShotDataUtil.getTurnover(snapshot, precision)
    }
}
