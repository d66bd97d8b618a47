package com.cyvavan.trade.utils

import com.cyvavan.dao.bean.ContractBean

/** The contract's instrument code, or "" when there is no contract or code. */
fun ContractBean?.getInstrCodeNonNull(): String = this?.instrCode ?: ""

@JvmName("instrCodeNonNullOf")
fun getInstrCodeNonNull(contract: ContractBean?): String = contract.getInstrCodeNonNull()

/** The contract's price precision (decimals), or 0 when there is no contract. */
fun getPrecisionNonNull(contract: ContractBean?): Int = contract?.precision ?: 0

/** The forex contract's stop level in points, or 0 when there is none. */
fun getStopLevelNonNull(contract: ContractBean?): Long = contract?.forex?.stopLevel ?: 0L
