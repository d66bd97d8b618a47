package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * Returns the CBBC snapshot currently in the shared holder at each invoke, possibly null.
 */
class CbbcValue3(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<CBBCSnapshot?> {
    override fun invoke() = cbbc.element
}
