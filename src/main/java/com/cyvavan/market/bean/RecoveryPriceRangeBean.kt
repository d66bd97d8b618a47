package com.cyvavan.market.bean

/**
 * A choice of the CBBC recovery-price range: shown text and the value sent with the query.
 */
class RecoveryPriceRangeBean {
    var recoveryPriceRangeText: String = ""
    var recoveryPriceRangeValue: Int = 0
}
