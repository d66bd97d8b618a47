package com.cyvavan.widget.newlinkage.view.sort

import com.cyvavan.widget.newlinkage.model.SortType

/**
 * Two-way sort step for columns that are always sorted: normal and ascending go to descending,
 * descending goes to ascending. A column without sorting is left as it is.
 */
object DefaultNextSortImpl {

    @JvmStatic
    fun defaultNextSort(sortType: SortType, titleView: LinkageTitleSortView) {
        val next = when (sortType) {
            SortType.SORT_NONE -> return
            SortType.SORT_DESC -> SortType.SORT_ASC
            else -> SortType.SORT_DESC
        }
        titleView.doSortClick(next.sortNo)
    }
}
