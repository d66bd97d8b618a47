package com.cyvavan.market.bean

import cyvavan.quote.SubscribeInstrBaseInfo

/**
 * A visible row of the rotation list to subscribe quotes for: the instrument and its index in the list.
 */
class RotationSubscribeBean {
    lateinit var subscribeInstrBaseInfo: SubscribeInstrBaseInfo
    var index: Int = 0
}
