package com.cyvavan.widget.newlinkage.view.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Horizontal scroller of a combined table: scrolling it scrolls its combined view to the same x; while
 * told to intercept it takes every touch, so its list can't be dragged while the other pane scrolls.
 */
class CombineHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private var combineView: CombineHorizontalScrollView? = null
    private var intercept = false

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setCombineView(view: CombineHorizontalScrollView) {
        combineView = view
    }

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = intercept || super.onInterceptTouchEvent(ev)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        combineView?.let { if (it.scrollX != l) it.scrollTo(l, 0) }
    }
}
