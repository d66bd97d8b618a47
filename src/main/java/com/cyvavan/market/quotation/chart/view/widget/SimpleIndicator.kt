/*
 * Builds a horizontal row of equal-width tabs from an array of labels and tracks which single tab
 * is selected. The first tab starts selected, with its marker image shown and a skinned highlight
 * colour. Tapping another tab moves the marker and highlight over, then reports the tapped index
 * through the listener.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.cyvavan.R
import com.cyvavan.databinding.LayoutSimpleIndicatorItemBinding
import com.wind.me.xskinloader.SkinManager

class SimpleIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Assigned to the first inflated tab in setTabs, so it must not be read before tabs exist.
     */
    lateinit var selectedView: LayoutSimpleIndicatorItemBinding

    var listener: OnSimpleIndicatorItemClick? = null

    fun setTabs(tabs: Array<String>) {
        // Each call inflates and attaches new items without removing existing ones.
        tabs.forEachIndexed { i, s ->
            val itemView = DataBindingUtil.inflate<LayoutSimpleIndicatorItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_simple_indicator_item,
                this@SimpleIndicator,
                true
            )
            // Zero width with weight 1 makes every tab take an equal share of the row.
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            itemView.root.layoutParams = layoutParams
            itemView.tvName.text = s
            if (i == 0) {
                selectedView = itemView
                itemView.iv.visibility = View.VISIBLE
                // Only the selected colour goes through SkinManager, while unselected tabs get a
                // plain resource colour.
                SkinManager.get()
                    .setTextViewColor(itemView.tvName, R.color.text_color12)
            } else {
                itemView.iv.visibility = View.GONE
                itemView.tvName.setTextColor(context.getColor(R.color.text_color16))
            }
            itemView.root.setOnClickListener {
                // Tapping the current tab changes nothing and fires no callback.
                if (selectedView == itemView) return@setOnClickListener
                selectedView.tvName.setTextColor(context.getColor(R.color.text_color16))
                selectedView.iv.visibility = View.GONE
                SkinManager.get()
                    .setTextViewColor(itemView.tvName, R.color.text_color12)
                itemView.iv.visibility = View.VISIBLE
                selectedView = itemView
                // Reports the index captured when the tab was built, which is its position in the
                // array.
                listener?.onClick(i)
            }
        }
    }

    interface OnSimpleIndicatorItemClick {
        fun onClick(position: Int)
    }
}
