package com.cyvavan.market.quotation.chart.view.fragment

import android.content.Context
import android.widget.TextView
import com.cyvavan.R
import com.wind.me.xskinloader.SkinManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Colours a market tab of the index overview as it is selected or left, and records it as the
 * fragment's selected or unselected title for the theme observer.
 */
class TitleChangeListener(
    private val fragment: IndexOverFragment,
    private val tvTitle: TextView,
    private val context: Context
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        fragment.selectedTitleView = tvTitle
        SkinManager.get().setTextViewColor(tvTitle, R.color.text_color1)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        fragment.unSelectedTitleView = tvTitle
        SkinManager.get().setTextViewColor(tvTitle, R.color.text_color2)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
