package com.cyvavan.trade.utils

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R

/** Choices and values of forex (MT5) order screens. */
object ForexDataUtils {

    /** MT5 order lifetimes (type_time): good till cancelled, today, till a time, till a day. */
    private const val ORDER_TIME_GTC = 0
    private const val ORDER_TIME_DAY = 1

    /** Fill policies in list order: index 0 is IOC, index 1 is FOK. */
    fun getMatchTypes(): MutableList<String> = mutableListOf(
        StringUtils.getString(R.string.utils_forex_fill_ioc),
        StringUtils.getString(R.string.utils_forex_fill_fok)
    )

    /** The expiry in milliseconds for an order lifetime that has one (a set time or day); 0 for GTC and today. */
    fun getExpiredTime(typeTime: Int, time: Long): Long =
        if (typeTime == ORDER_TIME_GTC || typeTime == ORDER_TIME_DAY) 0L else time
}
