/*
 * setData posts all of its work to the view's queue, so the total text, the rows and the chart
 * change only after the call returns, in the order the calls were made. Each update builds the
 * rows from scratch, pairing the i-th inflow and outflow entries with the i-th order-size name.
 * The net list is handed to NetChart, which draws it as bars around a middle zero line scaled to
 * the largest magnitude.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvavan.R
import com.selnerex.common.utils.UIUtils

/**
 * Fund distribution block: totals in/out/net with their time, the in/out amount and share of each
 * order size (large, big, mid, small), and a bar chart of the net inflow per size.
 */
class FundDistributionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** type 1 is an inflow row, 0 an outflow row. */
    class TradeBean(val type: Int, val value: String, val percent: String)

    class Bean(
        val inTotal: Float, val outTotal: Float, val netTotal: Float, val time: String,
        val inList: List<TradeBean>, val outList: List<TradeBean>, val netInFlow: List<Float>
    )

    private val tvTotal = TextView(context)
    private val rows = LinearLayout(context)
    private val netChart = NetChart(context)

    init {
        orientation = VERTICAL
        val title = TextView(context)
        title.setText(R.string.panel_fund_distribution)
        addView(title)
        addView(tvTotal)
        rows.orientation = VERTICAL
        addView(rows)
        addView(netChart, LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2px(100f)))
    }

    fun setData(bean: Bean) {
        // Because the work is posted, a bean passed here is read later; two quick calls run in
        // order and the second one wins.
        post {
            tvTotal.text = context.getString(R.string.panel_fund_total, bean.inTotal.toString(),
                bean.outTotal.toString(), bean.netTotal.toString(), bean.time)
            rows.removeAllViews()
            val sizes = resources.getStringArray(R.array.panel_order_sizes)
            // The row count follows the longer list; with 4 inflow and 3 outflow entries there are
            // 4 rows, and the last shows "--" and "0" for its outflow.
            for (i in 0 until maxOf(bean.inList.size, bean.outList.size)) {
                val row = TextView(context)
                val inRow = bean.inList.getOrNull(i)
                val outRow = bean.outList.getOrNull(i)
                // A row past the end of the size-name array gets a blank name.
                row.text = context.getString(R.string.panel_fund_row, sizes.getOrElse(i) { "" },
                    inRow?.value ?: "--", inRow?.percent ?: "0", outRow?.value ?: "--", outRow?.percent ?: "0")
                rows.addView(row)
            }
            netChart.values = bean.netInFlow
            netChart.invalidate()
        }
    }

    private class NetChart(context: Context) : View(context) {
        var values: List<Float> = emptyList()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (values.isEmpty()) return
            // The largest magnitude maps to the full half height; when every value is zero it
            // becomes 1, so all bars are flat at mid.
            val max = values.maxOf { Math.abs(it) }.takeIf { it > 0f } ?: 1f
            val mid = height / 2f
            val step = width.toFloat() / values.size
            values.forEachIndexed { i, v ->
                paint.color = if (v >= 0) Color.RED else Color.GREEN
                val top = mid - v / max * mid
                // Each bar takes the middle half of its slot; the min and max keep top above
                // bottom for negative values.
                canvas.drawRect(i * step + step / 4, minOf(top, mid), i * step + step * 3 / 4, maxOf(top, mid), paint)
            }
        }
    }
}
