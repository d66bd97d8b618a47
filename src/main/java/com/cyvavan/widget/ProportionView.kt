package com.cyvavan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.cyvavan.market.utils.TextColorUtil

/**
 * A bar split in two: the bull share (bullPercent, 0..1) in the rise colour from the left, the rest
 * in the fall colour.
 */
class ProportionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var bullPercent: Float = 0.5f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun color(value: Double): Int {
        val typed = TypedValue()
        context.theme.resolveAttribute(TextColorUtil.getTextColor(value), typed, true)
        return typed.data
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * bullPercent.coerceIn(0f, 1f)
        paint.color = color(1.0)
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = color(-1.0)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
