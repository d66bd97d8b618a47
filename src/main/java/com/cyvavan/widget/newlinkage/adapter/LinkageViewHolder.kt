package com.cyvavan.widget.newlinkage.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A row of a linked table: one holder for the fixed left cell and one for each scrolling cell.
 */
class LinkageViewHolder(view: View) : BaseViewHolder(view) {
    var leftHolder: BaseViewHolder? = null
    val cellHolders: MutableList<BaseViewHolder> = mutableListOf()
    val sideHolders: MutableList<BaseViewHolder> = mutableListOf()
}
