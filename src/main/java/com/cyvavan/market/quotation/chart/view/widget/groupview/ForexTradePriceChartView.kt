/*
 * Keeps up to 60 of the latest ask and bid prices and draws each side as a line, with the newest
 * point at the right edge. Both lines share one range, which also holds the take-profit and
 * stop-loss levels. Prices arrive one at a time through setAskPrice and setBidPrice, and
 * setContractBean clears both histories. A band two text heights tall at the top holds the
 * contract code with the latest ask and bid.
 */
package com.cyvavan.market.quotation.chart.view.widget.groupview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.dao.bean.ContractBean

/**
 * Price line of the forex order screen: the ask and bid prices received since the contract was set,
 * drawn as two lines over the view, newest on the right, with the latest values written at the top; a
 * position's take-profit and stop-loss levels as flat lines.
 */
class ForexTradePriceChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val askPrices = ArrayList<Double>()
    private val bidPrices = ArrayList<Double>()
    private var contract: ContractBean? = null
    private var takeProfit = 0.0
    private var stopLoss = 0.0

    private val askPaint = linePaint(Color.parseColor("#E84A4A"))
    private val bidPaint = linePaint(Color.parseColor("#27A869"))
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#868E9E")
        textSize = SizeUtils.sp2px(11f).toFloat()
    }

    fun setContractBean(contractBean: ContractBean?) {
        contract = contractBean
        askPrices.clear()
        bidPrices.clear()
        invalidate()
    }

    fun setAskPrice(price: Double) = add(askPrices, price)

    fun setBidPrice(price: Double) = add(bidPrices, price)

    /** Take-profit level drawn as a dashed line; 0 removes it. */
    fun setTakeProfitPrice(price: Double) {
        takeProfit = price
        invalidate()
    }

    /** Stop-loss level drawn as a dashed line; 0 removes it. */
    fun setStopLossPrice(price: Double) {
        stopLoss = price
        invalidate()
    }

    private fun add(list: MutableList<Double>, price: Double) {
        // Zero or negative prices are dropped, so a missing quote never pulls the range down to 0.
        if (price <= 0) return
        list.add(price)
        // Once the list passes MAX_POINTS the oldest price is removed, which keeps the newest 60.
        if (list.size > MAX_POINTS) list.removeAt(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Levels of 0 or below are left out, so the range covers exactly the values that get
        // drawn.
        val all = askPrices + bidPrices + listOf(takeProfit, stopLoss).filter { it > 0 }
        if (all.isEmpty()) return
        val top = textPaint.textSize * 2
        val max = all.maxOrNull()!!
        val min = all.minOrNull()!!
        val range = if (max - min == 0.0) 1.0 else max - min
        val h = height - top
        // The spacing comes from MAX_POINTS, not from the list size, so a short history fills only
        // the right part. For example, a width of 590 gives step 10, and 3 prices sit at x 570,
        // 580 and 590.
        val step = width.toFloat() / (MAX_POINTS - 1)
        for ((list, paint) in listOf(askPrices to askPaint, bidPrices to bidPaint)) {
            val path = Path()
            val start = width - step * (list.size - 1)
            list.forEachIndexed { i, p ->
                val x = start + step * i
                // min maps to the bottom (top + h) and max maps to top. When max equals min, the
                // range of 1.0 puts every point at the bottom.
                val y = top + (h - ((p - min) / range * h)).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            canvas.drawPath(path, paint)
        }
        // The take-profit line uses the ask line's paint and the stop-loss line uses the bid
        // line's, each drawn across the full width.
        for ((level, paint) in listOf(takeProfit to askPaint, stopLoss to bidPaint)) {
            if (level <= 0) continue
            val y = top + (h - ((level - min) / range * h)).toFloat()
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
        // Without a contract, prices show 5 decimals and the code is blank; a side that has no
        // price yet shows "--".
        val decimals = contract?.precision ?: 5
        val label = "${contract?.instrCode ?: ""}  ${format(askPrices.lastOrNull(), decimals)} / ${format(bidPrices.lastOrNull(), decimals)}"
        canvas.drawText(label, 0f, textPaint.textSize, textPaint)
    }

    private fun format(price: Double?, decimals: Int) = price?.let { String.format("%.${decimals}f", it) } ?: "--"

    private fun linePaint(c: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = c
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }

    companion object {
        private const val MAX_POINTS = 60
    }
}
