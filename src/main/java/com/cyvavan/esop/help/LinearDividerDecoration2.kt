/*
 * Reserves space after a row in getItemOffsets and paints a line into it in onDraw. hasDivider is
 * the one rule both use, so a row never gets space without a line or a line without space. Lines
 * add the child's translation, so they move with rows during item animations.
 */
package com.cyvavan.esop.help

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [dividerSize] px in [color] between the rows of a list, inset by [startMargin] and
 * [endMargin] px along the line; with [lastNonDivider] the last row gets none.
 */
class LinearDividerDecoration2(
    private val orientation: Int,
    color: Int,
    private val dividerSize: Int,
    private val startMargin: Int,
    private val endMargin: Int,
    private val lastNonDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The colour value is applied directly, not looked up as a resource id.
        this.color = color
        style = Paint.Style.FILL
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed, or not yet bound to an adapter position, get neither space nor line.
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items and lastNonDivider true, position 4 returns false and positions 0
        // to 3 return true. With lastNonDivider false, every position returns true.
        return !(lastNonDivider && position == count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                // Example: list width 1080, no padding, startMargin 32 and endMargin 16 give a
                // line from x 32 to x 1064.
                c.drawRect(
                    (parent.paddingLeft + startMargin).toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight - endMargin).toFloat(), (top + dividerSize).toFloat(), paint
                )
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                c.drawRect(
                    left.toFloat(), (parent.paddingTop + startMargin).toFloat(),
                    (left + dividerSize).toFloat(), (parent.height - parent.paddingBottom - endMargin).toFloat(), paint
                )
            }
        }
    }
}
