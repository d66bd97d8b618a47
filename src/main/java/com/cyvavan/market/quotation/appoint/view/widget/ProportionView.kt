/*
 * Draws a bar split at the buy share of buy plus sell volume, red on the left and green on the
 * right, with each side's percentage in white at its own end. setData stores both numbers and
 * invalidates, so onDraw recomputes the split and texts from them.
 */
package com.cyvavan.market.quotation.appoint.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Bar of the order book's buy / sell volumes: buy share in red from the left, sell in green. */
class ProportionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var buyNum = 0L
    private var sellNum = 0L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 28f }

    fun setData(buyNum: Long, sellNum: Long) {
        this.buyNum = buyNum
        this.sellNum = sellNum
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = buyNum + sellNum
        // A zero total splits the bar in half and shows "--" on both sides. For example, buy 300
        // and sell 100 give a ratio of 0.75, shown as 75.0% and 25.0%.
        val buyRatio = if (total == 0L) 0.5f else buyNum.toFloat() / total
        val split = width * buyRatio
        paint.color = Color.RED
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.GREEN
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // the middle and centres the text vertically.
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        val buyText = if (total == 0L) "--" else String.format("%.1f%%", buyRatio * 100)
        val sellText = if (total == 0L) "--" else String.format("%.1f%%", (1 - buyRatio) * 100)
        canvas.drawText(buyText, 8f, baseline, paint)
        // The sell text is right-aligned: its measured width plus an 8-pixel margin is taken from
        // the right edge.
        canvas.drawText(sellText, width - paint.measureText(sellText) - 8f, baseline, paint)
    }
}
