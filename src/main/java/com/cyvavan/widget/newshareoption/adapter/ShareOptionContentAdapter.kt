/*
 * Binds rows of the share option T-table. On a holder's first bind it inflates the middle view
 * into leftHolder, call cells into cellHolders and put cells into sideHolders, and links the row's
 * two scrollers into the groups of titleLeftScroll and titleRightScroll. Later binds reuse all of
 * these. Each bind wires clicks on both sides, fills the middle and every cell through the
 * listeners, and reports each side to the background listener. notifyItemAllChanged refreshes an
 * on-screen row in place and falls back to notifyItemChanged otherwise.
 */
package com.cyvavan.widget.newshareoption.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.adapter.LinkageViewHolder
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newshareoption.custom.OnBackgroundConvertListener
import com.cyvavan.widget.newshareoption.custom.OnShareOptionMiddleConvertListener
import com.cyvavan.widget.newshareoption.custom.OnShareOptionSideConvertListener

/**
 * Rows of the share option T-table: call cells on the left (laid out from the middle outwards and
 * scrolled with the left titles), the exercise price in the middle, put cells on the right.
 */
class ShareOptionContentAdapter<T : UniqueKey>(
    data: List<T>,
    private val titleMidView: LinkageTitleSortView,
    private val titleLeftScroll: LinkageScrollView2,
    private val titleRightScroll: LinkageScrollView2,
    private val leftTitles: List<LinkageTitleBean>,
    private val rightTitles: List<LinkageTitleBean>
) : BaseQuickAdapter<T, LinkageViewHolder>(R.layout.item_share_option_content, ArrayList(data)) {
    /**
     * Cell widths are set only when cells are inflated, so changes reach only holders created
     * afterwards.
     */
    private var standardWidth = 0
    private var widthRatios: List<Float> = emptyList()
    /**
     * Only a positive value overrides the row height.
     */
    private var itemHeight = 0
    private var middleListener: OnShareOptionMiddleConvertListener<T>? = null
    private var sideListener: OnShareOptionSideConvertListener<T>? = null
    private var drawBackgroundListener: OnBackgroundConvertListener? = null
    private var itemChildClickListener2: OnItemClickListener? = null
    /**
     * Set on attach. While null, notifyItemAllChanged always falls back to notifyItemChanged.
     */
    private var boundRecyclerView: RecyclerView? = null

    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }
    fun setItemHeight(height: Int) { itemHeight = height }
    fun setOnMiddleConvertListener(listener: OnShareOptionMiddleConvertListener<T>) { middleListener = listener }
    fun setOnSideConvertListener(listener: OnShareOptionSideConvertListener<T>) { sideListener = listener }
    fun setOnDrawBackgroundListener(listener: OnBackgroundConvertListener) { drawBackgroundListener = listener }
    fun setOnItemChildClickListener2(listener: OnItemClickListener) { itemChildClickListener2 = listener }

    /** The id of the call side of a row, the view a selection marks. */
    fun getContentItemKey(position: Int): Int = R.id.ll_share_option_left

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        boundRecyclerView = recyclerView
    }

    /** Writes data at position and redraws that row's cells in place when it is on screen. */
    fun notifyItemAllChanged(position: Int, data: T) {
        // A position outside mData is ignored, and the data is not written.
        if (position !in mData.indices) return
        mData[position] = data
        val holder = boundRecyclerView?.findViewHolderForLayoutPosition(position + headerLayoutCount) as? LinkageViewHolder
        // A non-null leftHolder shows the row's cells are built, so they can be refilled directly.
        if (holder?.leftHolder != null) convertAll(holder, data) else notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(helper: LinkageViewHolder, item: T) {
        val row = helper.itemView
        if (itemHeight > 0) row.layoutParams.height = itemHeight
        val middle = helper.getView<FrameLayout>(R.id.fl_share_option_middle)
        // Follows the measured middle title. Before layout its width is 0, so standardWidth is
        // used.
        middle.layoutParams.width = titleMidView.width.takeIf { it > 0 } ?: standardWidth
        // leftHolder marks a holder's first bind. Cells and scroller links are made only once per
        // holder.
        if (helper.leftHolder == null) {
            val midView = LayoutInflater.from(row.context)
                .inflate(middleListener?.getMiddleLayoutId() ?: R.layout.item_share_option_middle, middle, false)
            middle.addView(midView)
            helper.leftHolder = BaseViewHolder(midView)
            // Call cells are reversed so they grow away from the middle, and puts are added in
            // order.
            addCells(helper.getView(R.id.ll_share_option_left), leftTitles, helper.cellHolders, true)
            addCells(helper.getView(R.id.ll_share_option_right), rightTitles, helper.sideHolders, false)
            val leftScroll = helper.getView<LinkageScrollView2>(R.id.nsv_share_option_left)
            titleLeftScroll.link(leftScroll)
            titleRightScroll.link(helper.getView(R.id.nsv_share_option_right))
            // Posts a scroll to the title's x in addition to the sync that link posts.
            leftScroll.post { leftScroll.scrollTo(titleLeftScroll.scrollX, 0) }
        }
        // Read lazily, so clicks use the holder's current position.
        val position = { helper.adapterPosition - headerLayoutCount }
        listOf(R.id.ll_share_option_left, R.id.ll_share_option_right).forEach { id ->
            helper.getView<View>(id).setOnClickListener { v ->
                val p = position()
                // Both listeners get the data index, and only when it lies within mData.
                if (p in mData.indices) {
                    itemChildClickListener2?.onItemClick(this, v, p)
                    onItemChildClickListener?.onItemChildClick(this, v, p)
                }
            }
        }
        convertAll(helper, item)
        drawBackgroundListener?.let {
            it.onBackgroundConvert(helper.getView(R.id.ll_share_option_left), position())
            // The call side gets the data index and the put side gets -position - 1, so data index
            // 0 gives 0 and -1, and 3 gives 3 and -4. A listener can tell the sides apart by sign.
            it.onBackgroundConvert(helper.getView(R.id.ll_share_option_right), -position() - 1)
        }
    }

    /** Call cells are added from the middle outwards, so the first title sits next to the price. */
    private fun addCells(container: LinearLayout, titles: List<LinkageTitleBean>, holders: MutableList<BaseViewHolder>, reverse: Boolean) {
        titles.forEachIndexed { i, _ ->
            val cell = LayoutInflater.from(container.context)
                .inflate(sideListener?.getSideItemLayoutId() ?: R.layout.item_linkage_right, container, false)
            // The ratio follows title order. With reverse, the first title's width goes to the
            // cell nearest the price.
            cell.layoutParams.width = (standardWidth * (widthRatios.getOrNull(i) ?: 1f)).toInt()
            // Inserting at 0 reverses display order: titles A, B, C show as C, B, A.
            if (reverse) container.addView(cell, 0) else container.addView(cell)
            holders.add(BaseViewHolder(cell))
        }
    }

    private fun convertAll(helper: LinkageViewHolder, item: T) {
        helper.leftHolder?.let { middleListener?.onMiddleConvert(it, item) }
        // cellHolders follow title order even though their views are reversed, so index i matches
        // leftTitles[i].
        helper.cellHolders.forEachIndexed { i, h -> sideListener?.onSideConvert(h, leftTitles[i].fieldNo, item, true) }
        helper.sideHolders.forEachIndexed { i, h -> sideListener?.onSideConvert(h, rightTitles[i].fieldNo, item, false) }
    }
}
