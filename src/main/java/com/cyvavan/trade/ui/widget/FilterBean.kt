package com.cyvavan.trade.ui.widget

/** One filter group: its id, its title and the labels of its buttons. */
class FilterBean {
    var groupId: Int = -1
    var title: String = ""
    var datas: MutableList<String> = mutableListOf()
}
