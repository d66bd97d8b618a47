package com.cyvavan.widget.newshareoption.custom

/**
 * Fills the call (left) and put (right) cells of a share option T-table row.
 */
interface OnShareOptionSideConvertListener<T> {
    fun getSideItemLayoutId(): Int = com.cyvavan.R.layout.item_linkage_right

    /** isLeft: the call side, else the put side; titleNo is the column's SortField number. */
    fun onSideConvert(holder: com.chad.library.adapter.base.BaseViewHolder, titleNo: Int, data: T, isLeft: Boolean) {}
}
