/*
 * Returns the warrant snapshot currently in the shared holder at each invoke, so reassignments are
 * seen, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

class WarrantSnapshotValue(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<WarrantSnapshot?> {
    override fun invoke() =
        warrant.element
}
