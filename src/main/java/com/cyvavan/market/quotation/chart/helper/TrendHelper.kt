package com.cyvavan.market.quotation.chart.helper

import cyvavan.quote.QuoteTrendData
import java.math.BigDecimal

/** One day's minute points of a contract, as the chart reads them: real prices, averages and times. */
class TrendHelper(val trendData: QuoteTrendData) {
    private val precision = trendData.commonInfo.precision

    private fun real(raw: Long): Double = BigDecimal.valueOf(raw, precision).toDouble()

    fun parseTimeSharingPrice(): List<Double> = trendData.itemsList.map { real(it.price) }

    fun parseTimeSharingAverage(): List<Double> = trendData.itemsList.map { real(it.average) }

    fun parseTimeSharingTimeInMillis(): List<Long> = trendData.itemsList.map { it.time }
}
