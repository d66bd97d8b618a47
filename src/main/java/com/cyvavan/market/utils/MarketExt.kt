package com.cyvavan.market.utils

import com.blankj.utilcode.util.SizeUtils

/** dp in pixels. */
fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

/** Both lists when neither is null or empty, else null. */
fun <A, B> notEmpty(first: List<A>?, second: List<B>?): Pair<List<A>, List<B>>? =
    if (first.isNullOrEmpty() || second.isNullOrEmpty()) null else Pair(first, second)
