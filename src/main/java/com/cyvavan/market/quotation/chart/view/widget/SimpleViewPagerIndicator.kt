/*
 * Shows a page indicator as a row of segments in which the current segment is drawn long and the
 * others short. setNum adds the segments with the first one selected. setCurIndex shrinks the
 * previously selected segment and grows the new one by swapping layout weights and backgrounds.
 * preSelectIndex records the selection between calls and starts at 0 to match what setNum draws.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.cyvavan.R
import com.selnerex.common.utils.UIUtils

class SimpleViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    fun setNum(count: Int) {
        if (count == 0) return
        // With count 3 the weights are 3, 1 and 1, so the first segment gets 3/5 of the width.
        // Every segment after the first gets a 4dp left margin.
        for (i in 0..count - 1) {
            val view = View(context)
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            if (i == 0) {
                layoutParams.weight = 3.0f
                view.setBackgroundResource(R.drawable.bg_view_page_indicator_length)
            } else {
                layoutParams.weight = 1.0f
                view.setBackgroundResource(R.drawable.bg_view_page_indicator_short)
                layoutParams.leftMargin = UIUtils.dp2px(4.0f)
            }
            addView(view, layoutParams)
        }
    }

    var preSelectIndex = 0

    /**
     * Both preSelectIndex and index must be existing child positions, because getChildAt returns
     * null otherwise.
     */
    fun setCurIndex(index: Int) {
        val preLayoutParams =
            getChildAt(preSelectIndex).layoutParams as LayoutParams
        preLayoutParams.weight = 1.0f
        getChildAt(preSelectIndex).setBackgroundResource(R.drawable.bg_view_page_indicator_short)
        // Reassigning the params is what makes the layout pick up the changed weight.
        getChildAt(preSelectIndex).layoutParams = preLayoutParams
        val layoutParams = getChildAt(index).layoutParams as LayoutParams
        getChildAt(index).setBackgroundResource(R.drawable.bg_view_page_indicator_length)
        layoutParams.weight = 3.0f
        getChildAt(index).layoutParams = layoutParams
        preSelectIndex = index
    }
}
