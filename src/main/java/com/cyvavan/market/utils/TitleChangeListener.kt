package com.cyvavan.market.utils

import android.graphics.Typeface
import android.widget.TextView
import com.cyvavan.R
import com.wind.me.xskinloader.SkinManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Styles a share option tab title: bold in the main text colour when selected, plain and grey when not.
 */
class TitleChangeListener(private val title: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        SkinManager.get().setTextViewColor(title, R.color.text_color1)
        title.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        SkinManager.get().setTextViewColor(title, R.color.text_color2)
        title.typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
