package com.cyvavan.market.quotation.view.fragment

import java.io.Serializable

/** Request and response times of a quote page's snapshot, broker, tick and minute calls, shown by LogActivity. */
class Loger : Serializable {
    var reqsnapTime: String = ""
    var resultSnapTime: String = ""
    var reqBrokerTime: String = ""
    var resultBrokerTime: String = ""
    var reqTickTime: String = ""
    var resultTickTime: String = ""
    var reqMinuteTime: String = ""
    var resultMinuteTime: String = ""
}
