/*
 * Declares the header title tap callback, whose default implementation hands the tap to the
 * title's own sort cycling through doDefaultSortClick.
 */
package com.cyvavan.widget.newlinkage.view.sort

import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType

/**
 * 行情列表头部点击事件坚挺。
 * 点击事件会分发给点击的标题。
 * 默认会触发排序事件
 */
interface OnLinkageTitleClickListener {
    fun onTitleItemClick(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField) {
        titleView.doDefaultSortClick()
    }
}
