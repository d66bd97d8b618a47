package com.cyvavan.widget.newlinkage.bean

/**
 * A column title of the linked table: its SortField number, current SortType number and text.
 */
class LinkageTitleBean(val fieldNo: Int, var sortNo: Int, val fieldName: String)
