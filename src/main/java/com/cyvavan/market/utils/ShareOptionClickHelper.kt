package com.cyvavan.market.utils

import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R

/**
 * The pickers of the share option screen: expiry month and number of exercise prices, each a list
 * dropped under its text view with the current choice checked.
 */
object ShareOptionClickHelper {

    interface OnSelectListener {
        fun onSelected(index: Int)
    }

    private var currentMonth = ""
    private var currentCount = -1

    @JvmStatic
    fun setCurrentSelectMonth(month: String) {
        currentMonth = month
    }

    @JvmStatic
    fun setCurrentSelectCount(count: Int) {
        currentCount = count
    }

    /** months are yyyyMM and shown as yyyy-MM; the list is read when the view is clicked. */
    @JvmStatic
    fun registerExpireMonthClickEvent(view: TextView, months: List<String>, listener: OnSelectListener) {
        view.setOnClickListener {
            if (months.isNotEmpty()) {
                val labels = months.map { if (it.length >= 6) it.substring(0, 4) + "-" + it.substring(4, 6) else it }
                show(view, labels, months.indexOf(currentMonth), listener)
            }
        }
    }

    /** A count below 0 means all exercise prices. */
    @JvmStatic
    fun registerExercisePriceCountClickEvent(view: TextView, counts: List<Int>, listener: OnSelectListener) {
        view.setOnClickListener {
            val labels = counts.map { if (it < 0) StringUtils.getString(R.string.all) else "$it" }
            show(view, labels, counts.indexOf(currentCount), listener)
        }
    }

    private fun show(anchor: TextView, labels: List<String>, checked: Int, listener: OnSelectListener) {
        val popup = ListPopupWindow(anchor.context)
        popup.anchorView = anchor
        popup.setAdapter(ArrayAdapter(anchor.context, android.R.layout.simple_list_item_single_choice, labels))
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            listener.onSelected(position)
        }
        popup.show()
        popup.listView?.apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            if (checked >= 0) setItemChecked(checked, true)
        }
    }
}
