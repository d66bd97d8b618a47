/*
 * setData stores every input and asks for a redraw, and clear feeds it empty lists, zero slots, a
 * NaN pre-close and blank labels. onDraw always draws the frame and both labels, and draws lines
 * only when there are prices. The vertical range comes from the prices, the usable averages and
 * the pre-close together, so both lines share one scale; the horizontal position of point i is its
 * slot, or i itself, times the width of one of minNum slots.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The minute chart's drawing: a frame and the pre-close base line in the coordinate colour, the
 * price line and the average line over [minNum] minute slots, the first and last time labels.
 */
class ChartCoordinatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var coordinateColor = Color.LTGRAY
    private var slots: List<Int> = emptyList()
    private var prices: List<Float> = emptyList()
    private var averages: List<Float> = emptyList()
    private var minNum = 0
    private var preClose = Float.NaN
    private var startLabel = ""
    private var endLabel = ""
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1f }
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        pathEffect = DashPathEffect(floatArrayOf(8f, 4f), 0f)
    }
    private val pricePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x37, 0x73, 0xE1); style = Paint.Style.STROKE; strokeWidth = 2f
    }
    private val averagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xF5, 0xA6, 0x23); style = Paint.Style.STROKE; strokeWidth = 2f
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textSize = 20f }

    /**
     * Nothing is invalidated here; the new colour appears at the next draw.
     */
    fun setCoordinateColor(color: Int) {
        coordinateColor = color
    }

    /** Points by minute slot; a NaN pre-close draws no base line. */
    fun setData(slots: List<Int>, prices: List<Float>, averages: List<Float>, minNum: Int, preClose: Float,
                startLabel: String, endLabel: String) {
        this.slots = slots
        this.prices = prices
        this.averages = averages
        this.minNum = minNum
        this.preClose = preClose
        this.startLabel = startLabel
        this.endLabel = endLabel
        invalidate()
    }

    fun clear() {
        setData(emptyList(), emptyList(), emptyList(), 0, Float.NaN, "", "")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A strip of text size plus 4 px at the bottom is kept for the labels, whose baseline sits
        // 4 px above the bottom edge.
        val labelHeight = labelPaint.textSize + 4f
        val chartHeight = height - labelHeight
        framePaint.color = coordinateColor
        basePaint.color = coordinateColor
        canvas.drawRect(0f, 0f, width - 1f, chartHeight, framePaint)
        canvas.drawText(startLabel, 0f, height - 4f, labelPaint)
        // The end label is right-aligned by measuring its width.
        canvas.drawText(endLabel, width - labelPaint.measureText(endLabel), height - 4f, labelPaint)
        if (prices.isEmpty()) return
        // Averages that are NaN, zero or negative are left out of the range.
        val values = prices + averages.filter { !it.isNaN() && it > 0f } + listOf(preClose).filter { !it.isNaN() }
        // The range is kept symmetric around the pre-close so that it sits in the middle.
        val max: Float
        val min: Float
        if (preClose.isNaN()) {
            max = values.maxOrNull()!!
            min = values.minOrNull()!!
        } else {
            // With pre-close 10 and values from 9.5 to 10.2, spread is 0.5 and the range runs 9.5
            // to 10.5, putting 10 at mid height.
            val spread = values.maxOf { Math.abs(it - preClose) }
            max = preClose + spread
            min = preClose - spread
        }
        val range = if (max == min) 1f else max - min
        // When every value is equal, each point is drawn at half the chart height.
        val y = { p: Float -> if (max == min) chartHeight / 2 else chartHeight - (p - min) / range * chartHeight }
        // Slot 0 falls at x 0 and slot minNum-1 at the right edge; width 330 with minNum 331 gives
        // 1 px per slot, and minNum of 1 or less puts every point at x 0.
        val step = if (minNum > 1) width.toFloat() / (minNum - 1) else 0f
        if (!preClose.isNaN()) canvas.drawLine(0f, y(preClose), width.toFloat(), y(preClose), basePaint)
        canvas.drawPath(line(prices, step, y), pricePaint)
        // The average line is drawn only when there is exactly one average per price.
        if (averages.size == prices.size) canvas.drawPath(line(averages, step, y), averagePaint)
    }

    private fun line(values: List<Float>, step: Float, y: (Float) -> Float): Path {
        val path = Path()
        values.forEachIndexed { i, v ->
            val x = slots.getOrElse(i) { i } * step
            if (i == 0) path.moveTo(x, y(v)) else path.lineTo(x, y(v))
        }
        return path
    }
}
