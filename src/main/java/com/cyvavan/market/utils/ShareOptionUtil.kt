package com.cyvavan.market.utils

import com.cyvavan.dao.ContractQueryAgent
import com.cyvavan.dao.bean.ContractBean

/**
 * Codes of an option product: its product code (the letters in front of an instrument code), the
 * index it is written on and the futures contract of an expiry month (code + yyMM).
 */
object ShareOptionUtil {
    private const val FUTURES = 3

    /** The product code of an option or futures contract, e.g. "HSI" of "HSI2412". */
    @JvmStatic
    fun getCode(contract: ContractBean): String {
        contract.opt?.code?.takeIf { it.isNotEmpty() }?.let { return it }
        contract.futureInstr?.code?.takeIf { it.isNotEmpty() }?.let { return it }
        return Regex("^[A-Za-z]+").find(contract.instrCode)?.value ?: contract.instrCode
    }

    /** The futures code of the contract's expiry month, code + yyMM; the code alone without an expiry. */
    @JvmStatic
    fun getUnderlyingCode(contract: ContractBean): String {
        val code = getCode(contract)
        val expire = contract.opt?.expireDate ?: contract.futureInstr?.expireDate
        return if (expire != null && expire.length >= 6) code + expire.substring(2, 6) else code
    }

    /** The index contract of product code on exchangeType's market, if the contract table holds it. */
    @JvmStatic
    fun getIndexBean(code: String, exchangeType: String?): ContractBean? {
        val matches = ContractQueryAgent.get().fuzzyMatch(code, "", 20).filter { it.instrCode == code }
        return matches.firstOrNull { it.marketType?.contains("INDEX") == true }
            ?: matches.firstOrNull { it.exchangeType == exchangeType } ?: matches.firstOrNull()
    }

    /** The futures contract underlyingCode of product code. */
    @JvmStatic
    fun getUnderlyingBean(code: String, underlyingCode: String): ContractBean? =
        ContractQueryAgent.get(FUTURES).fuzzyMatch(underlyingCode, "", 20).firstOrNull { it.instrCode == underlyingCode }
}
