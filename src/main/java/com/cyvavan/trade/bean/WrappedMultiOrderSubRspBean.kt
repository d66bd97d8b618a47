package com.cyvavan.trade.bean

import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.widget.newlinkage.UniqueKey
import cyvavan.ayers_gateway.MultiOrderSubRsp

/**
 * A history order of the securities gateway with its local contract (null when the contract is unknown).
 */
class WrappedMultiOrderSubRspBean(val multiOrderSubRsp: MultiOrderSubRsp, val contractBean: ContractBean?) : UniqueKey
