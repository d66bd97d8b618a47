package com.cyvavan.widget.newshareoption.custom

/**
 * Fills the middle (exercise price) cell of a share option T-table row.
 */
interface OnShareOptionMiddleConvertListener<T> {
    fun getMiddleLayoutId(): Int = com.cyvavan.R.layout.item_share_option_middle

    fun onMiddleConvert(holder: com.chad.library.adapter.base.BaseViewHolder, data: T) {}
}
