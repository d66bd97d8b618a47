/*
 * Maps a contract to its watchlist add request: exchange, code and category.
 */
package com.cyvavan.market.utils

import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.bean.OptionalAddParam

/**
 * Builds the watchlist requests.
 */
object OptionalUtils {
    /**
     * Any other market type, null included, files under "ALL".
     */
    @JvmStatic
    fun buildAddParam(contract: ContractBean): OptionalAddParam =
        OptionalAddParam(contract.exchangeType, contract.instrCode, if ("FOREX" == contract.marketType) "FOREX" else "ALL")
}
