/*
 * Yields the QuoteSnapshot the shared reference holds at each call, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot
import kotlin.jvm.internal.Ref

internal class QuoteSnapshotValue12(private val snapshot: Ref.ObjectRef<QuoteSnapshot?>) : () -> QuoteSnapshot? {
    override fun invoke(): QuoteSnapshot? {
        return snapshot.element
    }
}
