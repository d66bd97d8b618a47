package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ChartIndexesViewBinding
import com.cyvavan.market.quotation.chart.model.MinuteChartScan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One index of the overview: name, last price, change and ratio, open / pre-close / high / low,
 * the advance, flat and decline counts, and the day's minute chart.
 */
class ChartIndexesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding: ChartIndexesViewBinding = ChartIndexesViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var minNum = 0

    /** The snapshot values as shown: prices already formatted, counts and the raw rise/fall for the colour. */
    class SnapshotBean(
        val name: String?, val latestH: String, val latestL: String, val latestC: String,
        val latestV1: String, val latestV2: String, val latestV3: String, val latestV4: String,
        val increaseNum: Long, val samePositionNum: Long, val downNum: Long, val riseFall: Long
    )

    fun setName(name: String?) {
        binding.tvName.text = name
    }

    /** The number of trading minutes of the day, the chart's width in points. */
    fun setMinNum(minNum: Int) {
        this.minNum = minNum
    }

    fun setSnapshot(bean: SnapshotBean, contractBean: ContractBean) {
        binding.tvName.text = bean.name
        binding.tvLatest.text = bean.latestH
        binding.tvRiseFall.text = "${bean.latestL}  ${bean.latestC}%"
        ThemeManager.get().setTextColorWithValue(binding.tvLatest, bean.riseFall.toDouble())
        ThemeManager.get().setTextColorWithValue(binding.tvRiseFall, bean.riseFall.toDouble())
        binding.tvPrices.text = "${context.getString(R.string.today_open)} ${bean.latestV1}  " +
                "${context.getString(R.string.yesterday_close)} ${bean.latestV2}  " +
                "${context.getString(R.string.highest)} ${bean.latestV3}  " +
                "${context.getString(R.string.lowest)} ${bean.latestV4}"
        binding.tvCounts.text = "${context.getString(R.string.shangzhang)} ${bean.increaseNum}  " +
                "${context.getString(R.string.pingpan)} ${bean.samePositionNum}  " +
                "${context.getString(R.string.xiadie)} ${bean.downNum}"
    }

    /**
     * Draws the day: each point sits at the slot of its minute in [minuteScans] (by "HH:mm"), or
     * at its index when the scale lacks it. preClose is raw at the contract's precision;
     * Long.MIN_VALUE (no snapshot yet) draws no base line.
     */
    fun setMinuteData(
        list: MutableList<ChartBean>, averages: MutableList<Float>, xTimes: MutableList<String>,
        contractBean: ContractBean, preClose: Long, minuteScans: List<MinuteChartScan>
    ) {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val slotOf = HashMap<String, Int>()
        minuteScans.forEachIndexed { i, scan -> slotOf.putIfAbsent(scan.timeStr, i) }
        val slots = list.mapIndexed { i, bean -> slotOf[format.format(Date(bean.time))] ?: i }
        val width = maxOf(minNum, minuteScans.size, (slots.maxOrNull() ?: 0) + 1)
        val base = if (preClose == Long.MIN_VALUE) Float.NaN
        else PrecisionHelper.getRealValue(preClose, contractBean).toFloat()
        binding.chartCoordinator.setData(
            slots, list.map { it.price }, averages, width, base,
            xTimes.firstOrNull() ?: "", xTimes.lastOrNull() ?: ""
        )
    }

    /** Clears the prices and the chart until new data come. */
    fun showEmpty() {
        binding.tvLatest.text = "--"
        binding.tvRiseFall.text = "--"
        binding.tvPrices.text = ""
        binding.tvCounts.text = ""
        binding.chartCoordinator.clear()
    }
}
