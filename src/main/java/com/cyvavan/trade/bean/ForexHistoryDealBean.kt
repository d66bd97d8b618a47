package com.cyvavan.trade.bean

import com.cyvavan.dao.bean.ContractBean
import cyvavan.mt5.ClientTradeRsp

/**
 * A forex deal of the history list: its symbol, the gateway record and the local contract (null when the
 * symbol is not in the contract table).
 */
class ForexHistoryDealBean {
    var code: String? = null
    lateinit var clientTradeRsp: ClientTradeRsp
    var contractBean: ContractBean? = null
}
