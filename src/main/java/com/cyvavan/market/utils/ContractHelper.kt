package com.cyvavan.market.utils

import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean

/**
 * The key a contract is remembered by (search history): its code, exchange and market, which
 * together name one contract, e.g. "00700|SEHK|HK_STOCK".
 */
object ContractHelper {

    private const val SEPARATOR = "|"
    private const val PARTS = 3

    fun getUniqueIdKey(contract: ContractBean): String =
        listOf(contract.instrCode, contract.exchangeType, contract.marketType).joinToString(SEPARATOR) { it ?: "" }

    /** A key's parts (code, exchange type, market type), or null if it is not such a key. */
    fun resolveKey(key: String?): Array<String>? {
        val parts = key?.split(SEPARATOR) ?: return null
        return if (parts.size == PARTS && parts[0].isNotEmpty()) parts.toTypedArray() else null
    }

    /** The contract a key names, or null when it is no such key or the contract table doesn't hold it. */
    fun uniqueContractByKey(key: String?): ContractBean? {
        val parts = resolveKey(key) ?: return null
        return ContractDataManger.queryUnique(parts[2], parts[1], parts[0])
    }
}

/** The code a list shows for a contract: its instrument code. */
fun ContractBean.getCompatCode(): String = instrCode ?: ""

@JvmName("compatCodeOf")
fun getCompatCode(contract: ContractBean): String = contract.getCompatCode()
