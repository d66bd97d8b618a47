package com.cyvavan.trade.utils

import com.cyvavan.dao.bean.ContractBean

/** The contract's instrument code, or "" when there is no contract or code. */
fun ContractBean?.getInstrCodeNonNull(): String = this?.instrCode ?: ""

@JvmName("instrCodeNonNullOf")
fun getInstrCodeNonNull(contract: ContractBean?): String = contract.getInstrCodeNonNull()
