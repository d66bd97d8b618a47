package com.cyvavan.widget.newlinkage.view.sort

import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType

/**
 * Told after a title has taken a new sort state.
 */
interface OnLinkageTitleSortListener {
    fun onTitleSortChanged(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField)
}
