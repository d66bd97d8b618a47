package com.cyvavan.trade.bean

import com.cyvavan.dao.bean.ContractBean
import cyvavan.trade_gateway.HisMatchInfo

/**
 * A history deal of the futures gateway with its local contract (null when the contract is unknown).
 */
class WrappedHisMatchInfo(val hisMatchInfo: HisMatchInfo, val contractBean: ContractBean?)
