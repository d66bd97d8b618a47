/*
 * Lays out and fills the scrolling cells of each row. Every setter only stores a value that
 * convert reads on the next bind; replaceTitleData alone also redraws all rows. Each bind makes
 * sure the cell holds one LinearLayout with one child per title. It then sizes, aligns and pads
 * each child and passes it to the right listener with the title's field number and the item.
 */
package com.cyvavan.widget.newlinkage.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.custom.OnRightConvertListener
import com.selnerex.common.interfaces.OnItemClickListener as OnChildClickListener

/**
 * The scrolling right columns of a combined table: one cell per title, standardWidth times the
 * column's ratio wide, filled by the listener with the title's field; cells of the registered columns
 * report their clicks (with the column) to the child listener.
 */
class ContentRightAdapter<T : UniqueKey> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_combine_cell, null) {
    private var standardWidth = 0
    private var widthRatios: List<Float> = emptyList()
    private var marginBySide = 0
    private var alignRight = true
    private var titles: List<LinkageTitleBean> = emptyList()
    private var itemHeight = 0
    private var rightItemResId = R.layout.item_linkage_right
    private var rightListener: OnRightConvertListener<T>? = null
    private var childListener: OnChildClickListener<T>? = null
    /**
     * Horizontal column indices whose cells get a click listener; addOnChildClickListener only
     * adds to the set.
     */
    private val childClickPositions = mutableSetOf<Int>()

    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }
    fun setMarginBySide(margin: Int) { marginBySide = margin }
    fun setAlignRight(alignRight: Boolean) { this.alignRight = alignRight }
    fun setTitleDatas(titles: List<LinkageTitleBean>) { this.titles = titles }
    fun setItemHeight(height: Int) { itemHeight = height }
    fun setRightItemResId(resId: Int) { rightItemResId = resId }
    fun setOnRightConvertListener(listener: OnRightConvertListener<T>) { rightListener = listener }
    fun setOnChildItemClickListener(listener: OnChildClickListener<T>) { childListener = listener }
    fun addOnChildClickListener(horizontalPositions: Array<Int>) { childClickPositions.addAll(horizontalPositions) }

    fun replaceTitleData(titles: List<LinkageTitleBean>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val cell = helper.getView<FrameLayout>(R.id.fl_combine_cell)
        if (itemHeight > 0) helper.itemView.layoutParams.height = itemHeight
        // The row is created once per holder and reused on later binds.
        val row = cell.getChildAt(0) as? LinearLayout ?: LinearLayout(cell.context).also { cell.addView(it) }
        // Cells are rebuilt only when the title count changes, for example after replaceTitleData
        // with a list of a different length; with the same count the inflated cells are reused.
        if (row.childCount != titles.size) {
            row.removeAllViews()
            titles.forEach { _ -> row.addView(LayoutInflater.from(row.context).inflate(rightItemResId, row, false)) }
        }
        // The position reported on click, counted without header rows.
        val position = helper.adapterPosition - headerLayoutCount
        titles.forEachIndexed { i, title ->
            val view = row.getChildAt(i)
            // The width is standardWidth times the column's ratio, truncated, so 300 × 1.2 gives
            // 360; a column beyond the ratio list uses 1.
            view.layoutParams = LinearLayout.LayoutParams((standardWidth * (widthRatios.getOrNull(i) ?: 1f)).toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT)
            if (view is LinearLayout) view.gravity = Gravity.CENTER_VERTICAL or if (alignRight) Gravity.END else Gravity.START
            // The side margin goes on the end edge when aligned right and on the start edge
            // otherwise.
            view.setPaddingRelative(if (alignRight) 0 else marginBySide, 0, if (alignRight) marginBySide else 0, 0)
            rightListener?.onRightConvert(BaseViewHolder(view), title.fieldNo, item)
            if (childClickPositions.contains(i) && childListener != null) {
                // Set again on each bind so that a click reports the item and position the row
                // shows now.
                view.setOnClickListener { v -> childListener?.onItemClick(v, item, position, i) }
            }
        }
    }
}
