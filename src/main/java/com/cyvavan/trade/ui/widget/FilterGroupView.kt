/*
 * Builds a titled row of checkable filter buttons from a FilterBean. bindFilterBean inflates one
 * FilterButton per entry and sizes it to the wider of a quarter-screen cell or its own text. Each
 * button is added both to this ConstraintLayout and to the flow helper, then passed with the
 * listener to a FilterGroupHelper. Rows with fewer than four entries get blank placeholders so the
 * cells keep their width. check and reset then select a button by position.
 */
package com.cyvavan.trade.ui.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.R
import com.cyvavan.databinding.LayoutFilterCommonBinding
import com.cyvavan.market.ui.widget.filter.FilterButton
import com.cyvavan.market.ui.widget.filter.FilterGroupHelper
import com.cyvavan.market.ui.widget.filter.OnCheckedChangeListener
import com.cyvavan.market.utils.dp2px
import com.cyvavan.market.utils.screenWidth

class FilterGroupView @JvmOverloads constructor(context: Context,
                      attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0,
                      defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LayoutFilterCommonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Horizontal padding of 4dp on each side, added to the measured text width of a label.
     */
    private val padding = dp2px(4) * 2
    var groupId: Int = -1
    private val views = mutableListOf<FilterButton>()
    private val defaultHeight = dp2px(36)
    private var defaultCheckedPos = 0
    private var isDefaultChecked = true
    /**
     * Screen width minus five 15dp gaps, split into four cells, minus 1px. For example, a 1080px
     * screen at density 3 gives (1080 - 225) / 4 - 1 = 212.
     */
    private val defaultWidth = ((screenWidth() - dp2px(15) * 5) / 4) - 1

    private val textPaint = TextPaint().apply {
        textSize = SizeUtils.sp2px(12F).toFloat()
    }

    private fun calcTextWidth(text: String): Int {
        // Adding 0.5 before truncating rounds the measured float width to the nearest pixel.
        return (textPaint.measureText(text, 0, text.length) + 0.5f).toInt()
    }

    fun bindFilterBean(bean: FilterBean, onCheckedListener: OnCheckedChangeListener) {
        binding.tvTitle.text = bean.title
        bean.datas.indices.forEach { index ->
            val b = LayoutInflater.from(context).inflate(R.layout.item_filter_button, null) as FilterButton
            // Sequential ids from a fixed base give each button a distinct id for the flow helper
            // to reference, and placeholders continue the same sequence.
            b.id = 2131362005 + index
            b.text = bean.datas[index]
            val awesomeWidth = calcTextWidth(bean.datas[index]) + padding
            // For example, a label measuring 180px plus 24px of padding gives 204, so the cell
            // stays 212. A 250px label gives 274, so the cell widens.
            val exactlyWidth = defaultWidth.coerceAtLeast(awesomeWidth)
            // The view must be a child of this layout before the flow helper can position it, so
            // addView comes before flow.addView.
            addView(b, exactlyWidth, defaultHeight)
            binding.flow.addView(b)
            views.add(b)
        }
        FilterGroupHelper(bean.groupId, *views.toTypedArray()).apply {
            setOnCheckedListener(onCheckedListener)
            if (isDefaultChecked) {
                // The default button is checked and also registered as the helper's last checked
                // view.
                views[defaultCheckedPos].isChecked = true
                setLastCheckedView(views[defaultCheckedPos])
            }
        }
        // Pad the row with empty placeholders so it always holds four cells
        if (bean.datas.size < 4) {
            // For example, a bean with 3 entries gets one zero-width placeholder with id base + 3.
            repeat(4 - bean.datas.size) {
                val v = View(context)
                v.id = bean.datas.size + 2131362005 + it
                addView(v, 0, defaultHeight)
                binding.flow.addView(v)
            }
        }
        groupId = bean.groupId
    }

    fun reset() {
        // Re-checks the default position, which is 0 in this class.
        check(defaultCheckedPos)
    }

    fun check(position: Int): Unit {
        // Positions outside the bound buttons are ignored.
        if (views.size > position) {
            views[position].isChecked = true
        }
    }
}
