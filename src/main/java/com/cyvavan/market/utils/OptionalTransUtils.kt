package com.cyvavan.market.utils

import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.OptionalDaoAgent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.dao.bean.OptionalBean
import com.cyvavan.home.ui.helper.AccountUtil

/**
 * Converts between watchlist entries and contracts: an entry names its contract by exchange (code) and
 * instrument code.
 */
class OptionalTransUtils private constructor() {

    /** The contract an entry names, or null when the contract table doesn't hold it. */
    fun transContract(bean: OptionalBean?): ContractBean? {
        bean ?: return null
        return ContractDataManger.queryUniqueByExchangeInstrCode(bean.code, bean.instrCode)
            ?: ContractDataManger.queryContractByInstrCode(bean.instrCode).firstOrNull()
    }

    /** The watchlist entry of a contract (forex under "FOREX", the rest under "ALL"), or null when not listed. */
    fun transOptional(contract: ContractBean?): OptionalBean? {
        contract ?: return null
        val category = if ("FOREX" == contract.marketType) "FOREX" else "ALL"
        return OptionalDaoAgent.get().findUniqueOptional(contract.exchangeType, contract.instrCode, category, AccountUtil.isGuest())
    }

    companion object {
        private val INSTANCE = OptionalTransUtils()

        @JvmStatic
        fun get() = INSTANCE
    }
}
