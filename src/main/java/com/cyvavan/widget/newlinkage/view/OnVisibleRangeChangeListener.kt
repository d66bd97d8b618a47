package com.cyvavan.widget.newlinkage.view

/**
 * Told which data rows are on screen: the first and last data positions and the rows between them.
 */
interface OnVisibleRangeChangeListener<T> {
    fun onVisibleRangeChange(isUserScroll: Boolean, firstPos: Int, lastPos: Int, datas: List<T>)
}
