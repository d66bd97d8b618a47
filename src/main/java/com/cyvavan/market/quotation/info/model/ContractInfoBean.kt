package com.cyvavan.market.quotation.info.model

import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.QuoteNameManager

/**
 * Contract data of a futures or option contract, in the order of the future_contract_info /
 * optin_contract_info titles.
 */
class ContractInfoBean private constructor(private val contract: ContractBean) {

    fun transformToList(list: MutableList<String>): List<String> {
        list.add(contract.instrCode ?: "")
        list.add(QuoteNameManager.getQuoteName(contract) ?: "")
        list.add(contract.exchangeType ?: "")
        list.add(contract.tradeCurrency ?: "")
        val opt = contract.opt
        if (MarketUtil.isShareOption(contract.marketType) && opt != null) {
            list.add(opt.contractMultiplier.toString())
            list.add(PrecisionHelper.getStringValue(opt.strikeprice, contract.instrPrecision))
            list.add(opt.style ?: "")
            list.add(opt.expireDate ?: "")
        } else {
            val future = contract.futureInstr
            list.add("")
            list.add(PrecisionHelper.getStringValue(1L, contract.instrPrecision))
            list.add("")
            list.add(future?.expireDate ?: "")
        }
        return list
    }

    companion object {
        @JvmStatic
        fun create(contract: ContractBean) = ContractInfoBean(contract)
    }
}
