/*
 * Draws the fixed left column of a combined table. The setters for height, layout and listener
 * only store values; convert reads them on each bind, so they reach rows bound after the call.
 */
package com.cyvavan.widget.newlinkage.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.view.custom.OnLeftConvertListener

/**
 * The fixed left column of a combined table: each row holds the left layout, filled by the listener.
 */
class ContentLeftAdapter<T : UniqueKey> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_combine_cell, null) {
    private var itemHeight = 0
    private var leftResId = R.layout.item_linkage_left
    private var leftListener: OnLeftConvertListener<T>? = null

    fun setItemHeight(height: Int) { itemHeight = height }
    fun setLeftResId(resId: Int) { leftResId = resId }
    fun setOnLeftConvertListener(listener: OnLeftConvertListener<T>) { leftListener = listener }

    override fun convert(helper: BaseViewHolder, item: T) {
        val cell = helper.getView<FrameLayout>(R.id.fl_combine_cell)
        helper.itemView.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        // A height of 0 or less leaves the row layout's own height in place.
        if (itemHeight > 0) helper.itemView.layoutParams.height = itemHeight
        // A recycled cell keeps the layout it already inflated, so a later setLeftResId call does
        // not replace it.
        if (cell.childCount == 0) LayoutInflater.from(cell.context).inflate(leftResId, cell, true)
        // The listener gets a holder rooted at the inflated layout, so its getView lookups search
        // only the left layout.
        leftListener?.onLeftConvert(BaseViewHolder(cell.getChildAt(0)), item)
    }
}
