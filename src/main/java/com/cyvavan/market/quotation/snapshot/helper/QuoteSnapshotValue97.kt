/*
 * Returns the quote snapshot the shared holder contains at call time, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class QuoteSnapshotValue97(private val snapshot: Ref.ObjectRef<QuoteSnapshot>) : Function0<Any?> {
    override fun invoke(): Any? = snapshot.element
}
