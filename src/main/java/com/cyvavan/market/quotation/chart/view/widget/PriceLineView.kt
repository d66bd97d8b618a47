/*
 * Draws one full-width dashed horizontal line at the height that matches a price inside a min–max
 * range. setData stores the range and price, derives a pixels-per-unit scale from the view's
 * current height minus both margins, and requests a redraw. onDraw then maps the price onto that
 * scale, while clear() zeroes the range so nothing is drawn.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyvavan.R
import com.selnerex.common.utils.UIUtils

class PriceLineView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    var paint = Paint()

    init {
        paint.color = context.getColor(R.color.color_trend_y_limit_color)
        paint.strokeWidth = 2.0f
        paint.isAntiAlias = true
        paint.pathEffect = DashPathEffect(floatArrayOf(8f, 4f), 0f)
    }

    var max = 0f
    var min = 0f

    var marginTop = 1.0f
    var marginBottom = UIUtils.dp2px(15.0f)

    var scale : Float = 0f

    var price = 0.0f

    fun setData(max: Float, min: Float, price: Float) {
        this.max = max
        this.min = min
        this.price = price
        val total = height - marginTop - marginBottom
        // The scale uses the height at call time. For example, height 200, marginTop 1,
        // marginBottom 45 and a range 100–110 give 154 / 10 = 15.4 px per unit.
        scale = total / (max - min)
        postInvalidate()
    }

    fun clear() {
        max = 0f
        min = 0f
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Both bounds being zero is the state clear() leaves, so that state draws nothing.
        if (max == 0f && min == 0f) return
        // Higher prices map to smaller y. With the example scale, price 105 gives 200 - 45 - 77 +
        // 1 = 79.
        val y: Float = height - marginBottom - (price - min) * scale + marginTop
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }
}
