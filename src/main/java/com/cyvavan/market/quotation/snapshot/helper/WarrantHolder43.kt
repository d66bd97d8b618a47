/*
 * Returns the warrant held in the shared box at call time, which may be null. Later reassignments
 * of the box are seen.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class WarrantHolder43(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<WarrantSnapshot?> {
    override fun invoke(): WarrantSnapshot? {
        return warrant.element
    }
}
