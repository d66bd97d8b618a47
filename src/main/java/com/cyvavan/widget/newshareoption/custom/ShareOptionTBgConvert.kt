package com.cyvavan.widget.newshareoption.custom

import android.view.View
import com.cyvavan.R
import com.wind.me.xskinloader.SkinManager

/**
 * Row backgrounds of the T-shaped share option table: rows before midIndex (the first exercise price
 * at or above the spot) are shaded on the call side, rows from it on on the put side. The adapter
 * passes the call side's view as position and the put side's as -(position + 1).
 */
class ShareOptionTBgConvert : OnBackgroundConvertListener {
    private var mMidIndex = -1

    fun setMidIndex(midIndex: Int) {
        mMidIndex = midIndex
    }

    fun getMidIndex(): Int = mMidIndex

    override fun onBackgroundConvert(view: View, position: Int) {
        val isPut = position < 0
        val row = if (isPut) -position - 1 else position
        val inTheMoney = mMidIndex >= 0 && if (isPut) row >= mMidIndex else row < mMidIndex
        SkinManager.get().setViewBackground(view, if (inTheMoney) R.color.background_color11 else R.color.transparent)
    }
}
