package com.cyvavan.widget.newshareoption.custom

import android.view.View
import com.cyvavan.R
import com.wind.me.xskinloader.SkinManager

/**
 * Row backgrounds of the one-sided (list) share option table: orientation "C" (calls) or "P" (puts).
 * Rows are in exercise-price order and midIndex is the first row at or above the spot, so calls
 * before it and puts from it on are in the money and shaded.
 */
class ShareOptionLBgConvert(private val orientation: String = "C") : OnBackgroundConvertListener {
    private var mMidIndex = -1

    fun setMidIndex(midIndex: Int) {
        mMidIndex = midIndex
    }

    fun getMidIndex(): Int = mMidIndex

    override fun onBackgroundConvert(view: View, position: Int) {
        val inTheMoney = mMidIndex >= 0 && if (orientation == "P") position >= mMidIndex else position < mMidIndex
        SkinManager.get().setViewBackground(view, if (inTheMoney) R.color.background_color11 else R.color.transparent)
    }
}
