package com.cyvavan.trade.bean

import com.cyvavan.home.bean.User

/**
 * Answer of the real-time quote device check: whether another device has taken the real-time quotes,
 * and the quote rights this device keeps.
 */
class RealTimeSingleLoginEntity {
    var newDeviceAccess: Boolean = false
    var sub: List<User.MarketRightsBean>? = null
}
