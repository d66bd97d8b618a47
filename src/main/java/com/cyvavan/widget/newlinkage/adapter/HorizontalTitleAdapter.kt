/*
 * Draws the scrolling title row of a combined table. Setters store layout values and listeners
 * that take effect at the next notifyDataSetChanged, which replaceData calls after storing the
 * titles. Each redraw clears the row and inflates one sized and aligned cell per title. Only after
 * that does it bind the beans and listeners.
 */
package com.cyvavan.widget.newlinkage.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener

/**
 * The scrolling titles of a combined table, laid out in a row: one sort title per column, standardWidth
 * times the column's ratio wide; sorting one resets the others.
 */
class HorizontalTitleAdapter(private val context: Context) {
    private var standardWidth = 0
    private var widthRatios: List<Float> = emptyList()
    private var marginBySide = 0
    private var alignRight = true
    private var sortListener: OnLinkageTitleSortListener? = null
    private var clickListener: OnLinkageTitleClickListener? = null
    private var container: LinearLayout? = null
    private var titles: List<LinkageTitleBean> = emptyList()

    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }
    fun setMarginBySide(margin: Int) { marginBySide = margin }
    fun setAlignRight(alignRight: Boolean) { this.alignRight = alignRight }
    fun setOnTitleSortListener(listener: OnLinkageTitleSortListener) { sortListener = listener }
    fun setOnTitleClickListener(listener: OnLinkageTitleClickListener) { clickListener = listener }

    /** The row the titles are laid out in. */
    fun bind(container: LinearLayout) {
        // Must be called before replaceData or notifyDataSetChanged can draw anything. Without a
        // container they return without touching views, though replaceData still keeps the titles.
        this.container = container
    }

    fun replaceData(titles: List<LinkageTitleBean>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        val row = container ?: return
        // Old cells are dropped, so sort views from an earlier draw are not reused.
        row.removeAllViews()
        val sortViews = mutableListOf<LinkageTitleSortView>()
        titles.forEachIndexed { i, bean ->
            val cell = LayoutInflater.from(context).inflate(R.layout.item_linkage_title_sort, row, false)
            // Uses the same formula as ContentRightAdapter's cells, so with the same standard
            // width and ratios a title and its cells are equally wide; 300 × 1.2 gives 360, and a
            // missing ratio counts as 1.
            cell.layoutParams.width = (standardWidth * (widthRatios.getOrNull(i) ?: 1f)).toInt()
            val sortView = cell.findViewById<LinkageTitleSortView>(R.id.sort_title)
            (sortView.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_VERTICAL or if (alignRight) Gravity.END else Gravity.START
                marginStart = if (alignRight) 0 else marginBySide
                marginEnd = if (alignRight) marginBySide else 0
            }
            sortViews.add(sortView)
            row.addView(cell)
        }
        // Binding waits for a second pass because each bean is bound with the full list of sort
        // views, which exists only once every cell is inflated.
        titles.forEachIndexed { i, bean ->
            sortViews[i].bindData(bean, sortViews)
            sortViews[i].onSortListener = sortListener
            // With no click listener set, an empty implementation is installed, so the sort view
            // always holds a non-null listener.
            sortViews[i].onClickListener = clickListener ?: object : OnLinkageTitleClickListener {}
        }
    }
}
