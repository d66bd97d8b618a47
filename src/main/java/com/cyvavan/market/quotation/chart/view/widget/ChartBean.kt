package com.cyvavan.market.quotation.chart.view.widget

/** One point of a minute chart: its time (epoch millis) and price. */
class ChartBean(val time: Long, val price: Float)
