/*
 * Binds one side's title row of the share option T-table: each item is standardWidth times
 * widthRatios at its data index wide and shows its fieldName. The setters store values that only
 * the next bind reads.
 */
package com.cyvavan.widget.newshareoption.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.widget.newlinkage.bean.LinkageTitleBean

/**
 * The column titles of one side (calls or puts) of the share option T-table, standardWidth times
 * the column's ratio wide.
 */
class ShareSideTitleAdapter(context: Context) : BaseQuickAdapter<LinkageTitleBean, BaseViewHolder>(R.layout.item_share_side_title, null) {
    private var standardWidth = 0
    private var widthRatios: List<Float> = emptyList()

    init {
        mContext = context
    }

    fun setStandardWidth(width: Int) { standardWidth = width }
    fun setWidthRatioArray(ratios: List<Float>) { widthRatios = ratios }

    override fun convert(helper: BaseViewHolder, item: LinkageTitleBean) {
        // A missing ratio counts as 1. With standardWidth 100 and ratios [1.2], title 0 is 120
        // wide and title 1 is 100 wide.
        val ratio = widthRatios.getOrNull(helper.adapterPosition - headerLayoutCount) ?: 1f
        helper.itemView.layoutParams.width = (standardWidth * ratio).toInt()
        helper.getView<TextView>(R.id.tv_title).text = item.fieldName
    }
}
