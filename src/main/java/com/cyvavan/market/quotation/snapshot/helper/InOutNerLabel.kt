/*
 * Maps inOutNer to a label: only 0 gives "界内", while every other value, including negatives, gives
 * "界外".
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class InOutNerLabel(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> String {
    override fun invoke(): String {
        return when (inner.element!!.inOutNer) {
            0L -> "界内"
            else -> "界外"
        }
    }
}
