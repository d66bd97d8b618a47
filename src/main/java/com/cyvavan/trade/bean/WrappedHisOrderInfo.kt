package com.cyvavan.trade.bean

import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.widget.newlinkage.UniqueKey
import cyvavan.trade_gateway.HisOrderInfo

/**
 * A history order of the futures gateway with its local contract (null when the contract is unknown).
 */
class WrappedHisOrderInfo(val hisOrderInfo: HisOrderInfo, val contractBean: ContractBean?) : UniqueKey
