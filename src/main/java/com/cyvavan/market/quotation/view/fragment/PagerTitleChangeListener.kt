/*
 * Restyles a single tab title TextView from the indicator's selection callbacks. It sets colour
 * and typeface together, so a deselected tab returns to the normal title colour and default
 * weight.
 */
package com.cyvavan.market.quotation.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvavan.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Tab title of a PagerFragment: bold and blue while selected.
 */
class PagerTitleChangeListener(private val textView: TextView, private val context: Context) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_3773E1))
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_contract_info_title_text_color))
        textView.typeface = Typeface.DEFAULT
    }

    /**
     * Swipe progress is ignored: styles switch only when the selection changes, with no fade
     * between them.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
