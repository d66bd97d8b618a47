package com.cyvavan.market.quotation.snapshot.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The snapshot grid of the quote page: rows of (label, value, colour attribute) cells from
 * SnapShotDataUtil.getData. HORIZONTAL puts label and value side by side, VERTICAL stacks them.
 */
class SnapShotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var style = Style.HORIZONTAL

    init {
        orientation = VERTICAL
    }

    fun setStyle(style: Style) {
        this.style = style
    }

    /** Builds the grid anew. */
    fun setData(rows: MutableList<MutableList<Triple<String, String, Int?>>>) {
        removeAllViews()
        rows.forEach { cells ->
            val row = LinearLayout(context)
            cells.forEach { cell ->
                val item = LinearLayout(context)
                item.orientation = if (style == Style.VERTICAL) VERTICAL else HORIZONTAL
                val label = TextView(context)
                label.text = cell.first
                val value = TextView(context)
                value.setPadding(if (style == Style.VERTICAL) 0 else 8, 0, 0, 0)
                item.addView(label)
                item.addView(value)
                row.addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row)
        }
        update(rows)
    }

    /** Writes new values and colours into the grid; a grid of another shape is rebuilt. */
    fun update(rows: MutableList<MutableList<Triple<String, String, Int?>>>) {
        if (childCount != rows.size || rows.withIndex().any { (i, r) -> (getChildAt(i) as LinearLayout).childCount != r.size }) {
            setData(rows)
            return
        }
        post {
            rows.forEachIndexed { i, cells ->
                val row = getChildAt(i) as? LinearLayout ?: return@forEachIndexed
                cells.forEachIndexed { j, cell ->
                    val item = row.getChildAt(j) as? LinearLayout ?: return@forEachIndexed
                    (item.getChildAt(0) as TextView).text = cell.first
                    val value = item.getChildAt(1) as TextView
                    value.text = cell.second
                    val color = cell.third
                    if (color != null && color != 0) value.setTextColor(color)
                }
            }
        }
    }
}
