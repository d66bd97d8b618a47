package com.cyvavan.trade.bean

import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.widget.newlinkage.UniqueKey
import cyvavan.trade_gateway.HisMatchInfo

/**
 * A history deal of the futures gateway with its local contract (null when the contract is unknown).
 */
class WrappedHisMatchInfo(val hisMatchInfo: HisMatchInfo, val contractBean: ContractBean?) : UniqueKey
