/*
 * Binds the title row of a linked table. Each title is standardWidth times widthRatios at its data
 * index wide (1 when missing), and its sort view is placed by centerInParent and alignRight and
 * given the text size and listeners. Every bound sort view is collected in sortViews and handed to
 * bindData, so each title is given the list of sort views bound so far. replaceData empties that
 * list before new titles bind, and the setters take effect on the next bind.
 */
package com.cyvavan.widget.newlinkage.adapter.rv

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleClickListener
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener

/**
 * The scrolling titles of a linked table: one sort title per column, standardWidth times the
 * column's ratio wide; sorting one resets the others.
 */
class RvTitleAdapter(context: Context) : BaseQuickAdapter<LinkageTitleBean, BaseViewHolder>(R.layout.item_linkage_title_sort, null) {
    private var standardWidth = 0
    private var widthRatios: List<Float> = emptyList()
    private var marginBySide = 0
    private var alignRight = true
    /**
     * When true, it overrides alignRight for both gravity and margins.
     */
    private var centerInParent = false
    private var textSize = 11f
    private var sortListener: OnLinkageTitleSortListener? = null
    private var clickListener: OnLinkageTitleClickListener? = null
    private val sortViews = mutableListOf<LinkageTitleSortView>()

    init {
        mContext = context
    }

    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }
    fun setMarginBySide(margin: Int) { marginBySide = margin }
    fun setAlignRight(alignRight: Boolean) { this.alignRight = alignRight }
    fun setCenterInParent(center: Boolean) { centerInParent = center }
    fun setContentTextSize(size: Float) { textSize = size }
    fun setOnTitleSortListener(listener: OnLinkageTitleSortListener) { sortListener = listener }
    fun setOnTitleClickListener(listener: OnLinkageTitleClickListener) { clickListener = listener }

    override fun replaceData(data: Collection<LinkageTitleBean>) {
        // Cleared so the sort views of old titles are not kept in the list.
        sortViews.clear()
        super.replaceData(data)
    }

    override fun convert(helper: BaseViewHolder, item: LinkageTitleBean) {
        val position = helper.adapterPosition - headerLayoutCount
        val ratio = widthRatios.getOrNull(position) ?: 1f
        helper.itemView.layoutParams.width = (standardWidth * ratio).toInt()
        val sortView = helper.getView<LinkageTitleSortView>(R.id.sort_title)
        (sortView.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = when {
                centerInParent -> Gravity.CENTER
                alignRight -> Gravity.CENTER_VERTICAL or Gravity.END
                else -> Gravity.CENTER_VERTICAL or Gravity.START
            }
            // With marginBySide 12: alignRight gives start 0 and end 12, left alignment gives
            // start 12 and end 0, and centered gives 0 on both sides.
            marginStart = if (alignRight || centerInParent) 0 else marginBySide
            marginEnd = if (alignRight && !centerInParent) marginBySide else 0
        }
        sortView.setTextSize(textSize)
        // Recycled views are bound again, so the contains check keeps each view in the list once.
        if (!sortViews.contains(sortView)) sortViews.add(sortView)
        sortView.bindData(item, sortViews)
        sortView.onSortListener = sortListener
        // Without a listener, an anonymous object that uses only the interface's default methods
        // is set.
        sortView.onClickListener = clickListener ?: object : OnLinkageTitleClickListener {}
    }
}
