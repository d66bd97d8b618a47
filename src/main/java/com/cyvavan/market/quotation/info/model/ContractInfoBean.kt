/*
 * Turns a contract into the text values of its info table: code, name, exchange and currency, then
 * four values that depend on the kind of contract. Share options give multiplier, strike price,
 * style and expiry. Other contracts give multiplier, one raw unit at the contract's precision,
 * today's trading sessions and expiry. Missing values become empty strings, so the list length
 * stays the same.
 */
package com.cyvavan.market.quotation.info.model

import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.QuoteNameManager
import java.util.Locale

/**
 * Contract data of a futures or option contract, in the order of the future_contract_info /
 * optin_contract_info titles.
 */
class ContractInfoBean private constructor(private val contract: ContractBean) {

    /**
     * Appends to the given list in place and returns that same list, so any items already in it
     * stay in front.
     */
    fun transformToList(list: MutableList<String>): List<String> {
        list.add(contract.instrCode ?: "")
        list.add(QuoteNameManager.getQuoteName(contract) ?: "")
        list.add(contract.exchangeType ?: "")
        list.add(contract.tradeCurrency ?: "")
        val opt = contract.opt
        // A share option without option data falls through to the second branch.
        if (MarketUtil.isShareOption(contract.marketType) && opt != null) {
            list.add(opt.contractMultiplier.toString())
            list.add(PrecisionHelper.getStringValue(opt.strikeprice, contract.instrPrecision))
            list.add(opt.style ?: "")
            list.add(opt.expireDate ?: "")
        } else {
            val future = contract.futureInstr
            // A multiplier of 0 or less shows as blank.
            list.add(if (future != null && future.contractMultiplier > 0) future.contractMultiplier.toString() else "")
            list.add(PrecisionHelper.getStringValue(1L, contract.instrPrecision))
            list.add(tradeTime())
            list.add(future?.expireDate ?: "")
        }
        return list
    }

    /** The sessions of the contract's trading day in the calendar, e.g. "09:15-12:00 13:00-16:30"; "" when it has none. */
    private fun tradeTime(): String {
        val sessions = TradeTimeManger.getInstance().getOriginalList(contract, System.currentTimeMillis()) ?: return ""
        return sessions.joinToString(" ") { "${hhmm(it[0])}-${hhmm(it[1])}" }
    }

    /**
     * Converts minutes since midnight to HH:mm, wrapping past one day; for example, 555 gives
     * 09:15 and 1500 gives 01:00.
     */
    private fun hhmm(minute: Int) = String.format(Locale.US, "%02d:%02d", minute / 60 % 24, minute % 60)

    companion object {
        @JvmStatic
        fun create(contract: ContractBean) = ContractInfoBean(contract)
    }
}
