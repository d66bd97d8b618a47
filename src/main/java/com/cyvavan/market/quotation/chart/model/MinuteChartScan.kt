package com.cyvavan.market.quotation.chart.model

/** One trading minute of a day's chart scale; timeStr is its "HH:mm" label. */
class MinuteChartScan(val timeStr: String)
