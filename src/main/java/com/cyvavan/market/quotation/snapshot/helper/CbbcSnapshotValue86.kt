/*
 * Returns the CBBC snapshot the shared holder contains at call time, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

internal class CbbcSnapshotValue86(private val cbbc: Ref.ObjectRef<CBBCSnapshot>) : Function0<Any?> {
    override fun invoke(): Any? = cbbc.element
}
