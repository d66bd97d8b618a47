/*
 * Binds the rows of a linked table: each row holds one fixed left view and one inflated cell per
 * title inside a horizontal scroller that joins titleScrollView's group, so rows scroll with the
 * titles. convert builds or reuses these views, sizes the cells from standardWidth and
 * widthRatios, wires clicks and then fills the views through the left and right convert listeners.
 * The setters only store values that the next bind reads; replaceTitleData also calls
 * notifyDataSetChanged. The notifyItem methods write new data into mData and redraw just the cells
 * of a row that is on screen, else the whole row.
 */
package com.cyvavan.widget.newlinkage.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.UniqueKey
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean
import com.cyvavan.widget.newlinkage.view.custom.OnLeftConvertListener
import com.cyvavan.widget.newlinkage.view.custom.OnRightConvertListener
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newshareoption.custom.OnBackgroundConvertListener
import com.selnerex.common.interfaces.OnChildItemClickListener

/**
 * Rows of a linked table: a fixed left cell and one scrolling cell per right title; every row's
 * scroller follows the title scroller.
 */
class LinkageContentAdapter<T : UniqueKey>(
    private val titleScrollView: LinkageScrollView2,
    data: List<T>,
    titles: List<LinkageTitleBean>,
    private val leftLayoutId: Int,
    private val rightItemLayoutId: Int
) : BaseQuickAdapter<T, LinkageViewHolder>(R.layout.item_linkage_content, ArrayList(data)) {
    /**
     * Sets how many right cells each row has, and which fieldNo each cell gets in onRightConvert.
     */
    private var titles: List<LinkageTitleBean> = titles
    private var linkageEnable = true
    private var leftWeight = 2
    private var rightWeight = 3
    /**
     * Base width in pixels of a right cell. With the default 0, every cell is 0 wide whatever its
     * ratio.
     */
    private var standardWidth = 0
    /**
     * Multipliers of standardWidth by cell index. An index past the end counts as 1.
     */
    private var widthRatios: List<Float> = emptyList()
    private var marginBySide = 0
    private var alignRight = true
    private var itemHeight = 0
    private var enableLeftClick = true
    private var titleSortView: LinkageTitleSortView? = null
    private var leftListener: OnLeftConvertListener<T>? = null
    private var rightListener: OnRightConvertListener<T>? = null
    private var itemClickListener2: OnItemClickListener? = null
    private var itemLongClickListener2: OnItemLongClickListener? = null
    private var childItemClickListener: OnChildItemClickListener<T>? = null
    /**
     * Indexes of cells whose clicks go to childItemClickListener instead of the row click.
     * addOnChildClickListener only adds, so indexes build up across calls.
     */
    private val childClickPositions = mutableSetOf<Int>()
    var onDrawBackgroundListener: OnBackgroundConvertListener? = null

    fun setLinkageEnable(enable: Boolean) { linkageEnable = enable }
    fun setLeftWeight(weight: Int) { leftWeight = weight }
    fun setRightWeight(weight: Int) { rightWeight = weight }
    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }
    fun setMarginBySide(margin: Int) { marginBySide = margin }
    fun setAlignRight(alignRight: Boolean) { this.alignRight = alignRight }
    fun setItemHeight(height: Int) { itemHeight = height }
    fun setEnableLeftClick(enable: Boolean) { enableLeftClick = enable }
    fun setTitleSortView(view: LinkageTitleSortView) { titleSortView = view }
    fun setOnLeftConvertListener(listener: OnLeftConvertListener<T>) { leftListener = listener }
    fun setOnRightConvertListener(listener: OnRightConvertListener<T>) { rightListener = listener }
    fun setOnItemClickListener2(listener: OnItemClickListener) { itemClickListener2 = listener }
    fun setOnItemLongClickListener2(listener: OnItemLongClickListener) { itemLongClickListener2 = listener }
    fun setOnChildItemClickListener(listener: OnChildItemClickListener<T>) { childItemClickListener = listener }
    fun addOnChildClickListener(horizontalPositions: Array<Int>) { childClickPositions.addAll(horizontalPositions) }

    /**
     * Only swaps the list. Rows already bound keep their old cell count until convert runs for
     * them again.
     */
    fun setTitleDatas(titles: List<LinkageTitleBean>) { this.titles = titles }

    /**
     * notifyDataSetChanged rebinds every row, so convert rebuilds cells to match the new title
     * count.
     */
    fun replaceTitleData(titles: List<LinkageTitleBean>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    /** The id of the view that holds a row's scrolling cells. */
    fun getContentItemKey(position: Int): Int = R.id.ll_linkage_right

    /**
     * Refills the left view and every right cell of one row in place when possible (see rebind).
     */
    fun notifyItemLeftRightChanged(position: Int, data: T) = rebind(position, data) { holder ->
        convertLeft(holder, data)
        convertRight(holder, data, null)
    }

    fun notifyItemRightChanged(position: Int, data: T) = rebind(position, data) { convertRight(it, data, null) }

    /**
     * Refills only the cells whose indexes are listed. For example, [0, 2] refills the first and
     * third cells.
     */
    fun notifyItemRightChanged(position: Int, data: T, horizontalPositions: Array<Int>) =
        rebind(position, data) { convertRight(it, data, horizontalPositions) }

    /** Writes data at position and redraws the row's cells in place if it is on screen, else the whole row. */
    private inline fun rebind(position: Int, data: T, block: (LinkageViewHolder) -> Unit) {
        // A position outside mData is ignored, and the data is not written.
        if (position !in mData.indices) return
        mData[position] = data
        // Layout positions include header rows, so headerLayoutCount is added to the data index.
        val holder = recyclerView()?.findViewHolderForLayoutPosition(position + headerLayoutCount) as? LinkageViewHolder
        // Redraws in place only when the row is on screen and its cell count matches the current
        // titles. Otherwise notifyItemChanged sends the row through convert, which rebuilds the
        // cells.
        if (holder != null && holder.cellHolders.size == titles.size) block(holder) else notifyItemChanged(position + headerLayoutCount)
    }

    /**
     * Null until the adapter is attached. While null, rebind always falls back to
     * notifyItemChanged.
     */
    private var boundRecyclerView: RecyclerView? = null

    private fun recyclerView() = boundRecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        boundRecyclerView = recyclerView
    }

    override fun convert(helper: LinkageViewHolder, item: T) {
        val row = helper.itemView
        // Only a positive itemHeight overrides the row's layout height.
        if (itemHeight > 0) row.layoutParams.height = itemHeight
        val left = helper.getView<FrameLayout>(R.id.fl_linkage_left)
        val scroll = helper.getView<LinkageScrollView2>(R.id.nsv_linkage_right)
        val right = helper.getView<LinearLayout>(R.id.ll_linkage_right)
        (left.layoutParams as LinearLayout.LayoutParams).weight = leftWeight.toFloat()
        (scroll.layoutParams as LinearLayout.LayoutParams).weight = rightWeight.toFloat()
        // The left view is inflated once per holder and kept when the holder is recycled. A
        // listener's layout id wins over the constructor's.
        if (helper.leftHolder == null) {
            val leftView = LayoutInflater.from(row.context).inflate(leftListener?.leftLayoutId ?: leftLayoutId, left, false)
            left.addView(leftView)
            helper.leftHolder = BaseViewHolder(leftView)
        }
        // Cells are rebuilt only when their count differs from titles.size. A recycled row with
        // the right count reuses its cells.
        if (helper.cellHolders.size != titles.size) {
            right.removeAllViews()
            helper.cellHolders.clear()
            titles.forEach { _ ->
                val cell = LayoutInflater.from(row.context).inflate(rightListener?.rightItemLayoutId ?: rightItemLayoutId, right, false)
                right.addView(cell)
                helper.cellHolders.add(BaseViewHolder(cell))
            }
        }
        helper.cellHolders.forEachIndexed { i, cell ->
            val lp = cell.itemView.layoutParams as LinearLayout.LayoutParams
            // For example, standardWidth 120 with widthRatios [1.5] makes cell 0 180 wide and cell
            // 1 120 wide.
            lp.width = (standardWidth * (widthRatios.getOrNull(i) ?: 1f)).toInt()
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT
            // Gravity is set only on cells whose root view is a LinearLayout.
            if (cell.itemView is LinearLayout) (cell.itemView as LinearLayout).gravity =
                Gravity.CENTER_VERTICAL or if (alignRight) Gravity.END else Gravity.START
            // alignRight pads the end by marginBySide; otherwise the start is padded.
            cell.itemView.setPaddingRelative(if (alignRight) 0 else marginBySide, 0, if (alignRight) marginBySide else 0, 0)
        }
        scroll.isEnabled = linkageEnable
        // Linking on every bind puts the row's scroller into the title group and posts a scroll to
        // the title's current x, so a recycled row lines up with the titles.
        if (linkageEnable) titleScrollView.link(scroll)
        bindClicks(helper)
        convertLeft(helper, item)
        convertRight(helper, item, null)
        // The background listener gets the data index, that is, the adapter position minus
        // headers.
        onDrawBackgroundListener?.onBackgroundConvert(row, helper.adapterPosition - headerLayoutCount)
    }

    private fun convertLeft(helper: LinkageViewHolder, item: T) {
        helper.leftHolder?.let { leftListener?.onLeftConvert(it, item) }
    }

    private fun convertRight(helper: LinkageViewHolder, item: T, only: Array<Int>?) {
        helper.cellHolders.forEachIndexed { i, cell ->
            if (only == null || only.contains(i)) {
                // When only is null every cell is filled. Cells past the end of titles are skipped
                // by getOrNull.
                titles.getOrNull(i)?.let { rightListener?.onRightConvert(cell, it.fieldNo, item) }
            }
        }
    }

    private fun bindClicks(helper: LinkageViewHolder) {
        // Read at click time, so the index follows the holder's current position.
        val position = { helper.adapterPosition - headerLayoutCount }
        // itemClickListener2, when set, takes the click instead of the base adapter's
        // onItemClickListener.
        val click = View.OnClickListener { v -> (itemClickListener2 ?: onItemClickListener)?.onItemClick(this, v, position()) }
        // Returns false when no long-click listener is set, so the event is not consumed.
        val longClick = View.OnLongClickListener { v -> itemLongClickListener2?.onItemLongClick(this, v, position()) ?: false }
        helper.itemView.setOnClickListener(click)
        helper.itemView.setOnLongClickListener(longClick)
        helper.leftHolder?.itemView?.let {
            // Clears any listener a recycled holder carries from an earlier bind.
            if (enableLeftClick) it.setOnClickListener(click) else it.setOnClickListener(null)
            it.setOnLongClickListener(longClick)
        }
        helper.getView<View>(R.id.ll_linkage_right).setOnClickListener(click)
        helper.cellHolders.forEachIndexed { i, cell ->
            if (childClickPositions.contains(i) && childItemClickListener != null) {
                cell.itemView.setOnClickListener { v ->
                    val p = position()
                    // The position is checked against mData bounds. The listener gets the item,
                    // data index, cell index and the cell's width.
                    if (p in mData.indices) childItemClickListener?.onChildItemClick(v, mData[p], p, i, cell.itemView.width)
                }
            } else {
                cell.itemView.setOnClickListener(click)
            }
            cell.itemView.setOnLongClickListener(longClick)
        }
    }
}
