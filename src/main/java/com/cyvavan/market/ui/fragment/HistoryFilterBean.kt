package com.cyvavan.market.ui.fragment

import com.cyvavan.dao.bean.ContractBean

/** A row of a history filter list: a futures code, or the contract of a stock row. */
class HistoryFilterBean(var code: String? = null, var contractBean: ContractBean? = null)
