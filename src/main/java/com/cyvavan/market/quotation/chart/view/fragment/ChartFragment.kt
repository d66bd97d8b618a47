package com.cyvavan.market.quotation.chart.view.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.quotation.chart.helper.TrendHelper
import com.cyvavan.market.quotation.chart.viewmodel.ChartViewModel
import com.cyvavan.market.utils.MarketUtil
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SessionType
import java.math.BigDecimal

/**
 * The quote page's minute chart: the day's trend prices drawn as a line, with the pre-close as a
 * dashed base line. The request result draws the day, pushes redraw it.
 */
class ChartFragment : Fragment() {
    lateinit var chartViewModel: ChartViewModel
    private lateinit var contractBean: ContractBean
    private lateinit var trendView: TrendView

    /** While the page scrolls, the chart keeps the data but does not redraw. */
    var isScrolling = false
        set(value) {
            field = value
            if (!value && ::trendView.isInitialized) trendView.invalidate()
        }

    /** The trading session the chart shows; only US stocks have pre and post sessions. */
    var chooseSessionType: SessionType = SessionType.INTRADAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contractBean = requireArguments().getSerializable(KEY) as ContractBean
        chartViewModel = ViewModelProvider(this).get(ChartViewModel::class.java)
        chartViewModel.prepareMust(contractBean.marketType)
        chartViewModel.contractBean = contractBean
        chartViewModel.moduleName = requireActivity().javaClass.simpleName + chartViewModel.hashCode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        trendView = TrendView(inflater.context)
        return trendView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartViewModel.getOneTrendReqLiveData().observe(viewLifecycleOwner) { helper: TrendHelper ->
            showTrend(helper)
            // an answer that comes in after the screen left (and dropped the chart's subscriptions) subscribes nothing
            if (isResumed) chartViewModel.subscribeMinuteData(false)
        }
        chartViewModel.getOneTrendPushLiveData().observe(viewLifecycleOwner) { helper: TrendHelper ->
            showTrend(helper)
        }
    }

    /** The screen drops the chart's subscriptions when it leaves (ChartUtils.cancelAllSubscribe), so each return loads it again. */
    override fun onResume() {
        super.onResume()
        changeChartViewById()
    }

    /** Loads the chart of the chosen session again. */
    fun changeChartViewById() {
        chartViewModel.fetchOneDayTrendData(if (MarketUtil.isUSStock(contractBean.marketType)) chooseSessionType else null)
    }

    /** Takes the pre-close of this contract's snapshot as the chart's base line. */
    fun setCalculatePrice(basicInfo: QuoteBasicInfo?, snapshot: QuoteSnapshot?) {
        if (snapshot == null || !::trendView.isInitialized || snapshot.commonInfo.instrCode != contractBean.instrCode) return
        trendView.preClose = BigDecimal.valueOf(snapshot.preclose, snapshot.commonInfo.precision).toFloat()
        if (!isScrolling) trendView.invalidate()
    }

    private fun showTrend(helper: TrendHelper) {
        trendView.prices = helper.parseTimeSharingPrice().map { it.toFloat() }
        if (!isScrolling) trendView.invalidate()
    }

    private class TrendView(context: Context) : View(context) {
        var prices: List<Float> = emptyList()
        var preClose = Float.NaN
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(0x37, 0x73, 0xE1)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            strokeWidth = 2f
            pathEffect = DashPathEffect(floatArrayOf(8f, 4f), 0f)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (prices.isEmpty()) return
            var max = prices.maxOrNull()!!
            var min = prices.minOrNull()!!
            if (!preClose.isNaN()) {
                max = maxOf(max, preClose)
                min = minOf(min, preClose)
            }
            val range = if (max == min) 1f else max - min
            val y = { p: Float -> height - (p - min) / range * height }
            if (!preClose.isNaN()) canvas.drawLine(0f, y(preClose), width.toFloat(), y(preClose), basePaint)
            val step = if (prices.size > 1) width.toFloat() / (prices.size - 1) else 0f
            val path = Path()
            prices.forEachIndexed { i, p -> if (i == 0) path.moveTo(0f, y(p)) else path.lineTo(i * step, y(p)) }
            canvas.drawPath(path, linePaint)
        }
    }

    companion object {
        private const val KEY = "contract"

        @JvmStatic
        fun create(contractBean: ContractBean): ChartFragment {
            val fragment = ChartFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
