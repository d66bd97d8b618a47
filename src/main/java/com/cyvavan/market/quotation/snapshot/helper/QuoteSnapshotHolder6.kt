/*
 * Returns whatever quote snapshot the shared box holds at call time, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class QuoteSnapshotHolder6(private val snapshot: Ref.ObjectRef<QuoteSnapshot?>) : Function0<QuoteSnapshot?> {
    override fun invoke(): QuoteSnapshot? {
        return snapshot.element
    }
}
