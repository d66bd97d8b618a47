/*
 * Hands the quote snapshot and precision currently in the two holders to
 * SnapShotDataUtil.getTurnover, passing a null snapshot through without checking it.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class Turnover98(private val snapshot: Ref.ObjectRef<QuoteSnapshot>, private val precision: Ref.IntRef) : Function0<String> {
    override fun invoke(): String = SnapShotDataUtil.getTurnover(snapshot.element, precision.element)

}
