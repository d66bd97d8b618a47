package com.cyvavan.trade.bean

/**
 * Answer of the real-time quote device check: whether another device has taken the real-time quotes.
 */
class RealTimeSingleLoginEntity {
    var newDeviceAccess: Boolean = false
}
