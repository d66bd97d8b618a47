/*
 * Returns the shared box's current warrant, which may be null. The value is read fresh on every
 * invocation.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class WarrantHolder47(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<WarrantSnapshot?> {
    override fun invoke(): WarrantSnapshot? {
        return warrant.element
    }
}
