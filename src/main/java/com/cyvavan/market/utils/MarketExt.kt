package com.cyvavan.market.utils

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/** dp in pixels. */
fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

/** Both lists when neither is null or empty, else null. */
fun <A, B> notEmpty(first: List<A>?, second: List<B>?): Pair<List<A>, List<B>>? =
    if (first.isNullOrEmpty() || second.isNullOrEmpty()) null else Pair(first, second)

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = SizeUtils.dp2px(this)

/** Closes a search-style screen: the keyboard first, then the activity. */
fun Activity.finishBindingActivity() {
    KeyboardUtils.hideSoftInput(this)
    finish()
}

@JvmName("finishBindingActivityOf")
fun finishBindingActivity(activity: Activity) = activity.finishBindingActivity()

fun hideSoftInput(activity: Activity) = KeyboardUtils.hideSoftInput(activity)

fun showSoftInput(activity: Activity) = KeyboardUtils.showSoftInput(activity)

/** A thin line between the rows of a vertical list. */
fun androidx.recyclerview.widget.RecyclerView.addVerticalDecoration() =
    addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))

/** The screen's width in pixels. */
fun screenWidth(): Int = ScreenUtils.getScreenWidth()
