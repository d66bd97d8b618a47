package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

/**
 * 成交额
 */
fun QuoteSnapshot?.turnoverText(precision: Int): String {
    // The receiver may be null and is passed unchanged with precision.
    return SnapShotDataUtil.getTurnover(this, precision)
}

/**
 * Builds turnover text when called, reading the snapshot and precision boxes at that moment so
 * that later reassignments are picked up.
 */
internal class TurnoverText(private val snapshot: Ref.ObjectRef<QuoteSnapshot?>, private val precision: Ref.IntRef) : Function0<String> {
    override fun invoke(): String {
        return SnapShotDataUtil.getTurnover(snapshot.element, precision.element)
    }
}
