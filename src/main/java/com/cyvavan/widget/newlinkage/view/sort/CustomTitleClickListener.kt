package com.cyvavan.widget.newlinkage.view.sort

import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType

/**
 * Title clicks that toggle between descending and ascending (DefaultNextSortImpl) instead of the
 * title's three-state cycle.
 */
open class CustomTitleClickListener : OnLinkageTitleClickListener {
    override fun onTitleItemClick(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField) {
        DefaultNextSortImpl.defaultNextSort(sortType, titleView)
    }
}
