/*
 * Returns the inner snapshot the shared holder contains at call time, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.InnerSnapshot
import kotlin.jvm.internal.Ref

internal class InnerSnapshotValue99(private val inner: Ref.ObjectRef<InnerSnapshot>) : Function0<Any?> {
    override fun invoke(): Any? = inner.element
}
