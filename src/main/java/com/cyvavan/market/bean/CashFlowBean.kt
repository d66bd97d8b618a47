package com.cyvavan.market.bean

import com.cyvavan.widget.newlinkage.UniqueKey

/**
 * One day of capital flow: date (yyyy-MM-dd), change ratio, net inflow and main net inflow.
 */
class CashFlowBean(val time: String, val rfRatio: Float, val total: Long, val main: Long) : UniqueKey
