package com.cyvavan.market.quotation.view.widget

/** What the premium / related-index row shows for the other contract. */
class AssociatedBean {
    var name: String? = null
    var riseFall: Long = 0
    var upDown: String? = null
    var riseFallStr: String? = null
    var price: String? = null
    var premium: Int = 0
}
