package com.cyvavan.market.bean

/**
 * A contract to subscribe quotes for; equal beans name the same contract, so sets hold each once.
 */
data class SubscribeBean(val exchangeType: String?, val instrCode: String, val marketType: String?)
