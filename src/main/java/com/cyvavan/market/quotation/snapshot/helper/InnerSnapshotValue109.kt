/*
 * Yields whatever InnerSnapshot the shared reference holds when invoked, possibly null, without
 * copying it.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class InnerSnapshotValue109(private val inner: Ref.ObjectRef<InnerSnapshot?>) : () -> InnerSnapshot? {
    override fun invoke(): InnerSnapshot? {
        return inner.element
    }
}
