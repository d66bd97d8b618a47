package com.cyvavan.widget.newlinkage.view.nested

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroller of a linked table: every view linked into one group scrolls to the same x.
 */
class LinkageScrollView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private var group: MutableSet<LinkageScrollView2> = mutableSetOf(this)
    private var syncing = false

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** Puts other into this view's group and gives it the group's position. */
    fun link(other: LinkageScrollView2) {
        if (other.group !== group) {
            other.group.remove(other)
            other.group = group
            group.add(other)
        }
        other.post { other.syncTo(scrollX) }
    }

    private fun syncTo(x: Int) {
        if (scrollX != x) {
            syncing = true
            scrollTo(x, 0)
            syncing = false
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!syncing) {
            group.forEach { if (it !== this) it.syncTo(l) }
        }
    }
}
