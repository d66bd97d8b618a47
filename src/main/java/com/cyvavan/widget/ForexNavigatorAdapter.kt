/*
 * Supplies a MagicIndicator's navigator with one title view per entry of titles and a short line
 * indicator. Each title starts in the unselected grey and changes colour only through the
 * navigator's selected and deselected callbacks. A tap first moves the pager if one was given,
 * then drives the indicator directly, then reports the index to onSelect.
 */
package com.cyvavan.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.selnerex.common.config.SettingConfig
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Tabs of the forex screens. A tap selects the tab on the indicator, moves the pager when there is one,
 * and reports the index to onSelect (the order screen's market/pending switch has no pager).
 */
class ForexNavigatorAdapter @JvmOverloads constructor(
    private val titles: List<String>,
    private val indicator: MagicIndicator,
    private val viewPager: ViewPager?,
    private val onSelect: ((Int) -> Unit)? = null
) : CommonNavigatorAdapter() {

    /**
     * The theme is read once, when the adapter is built, so a later theme switch keeps the old
     * selected colour until a new adapter is made.
     */
    private val selectColor = Color.parseColor(if (SettingConfig.isNightTheme()) "#E5E5E5" else "#121C32")
    private val unSelectColor = Color.parseColor("#868E9E")

    /**
     * One tab per title; an empty list gives no tabs at all.
     */
    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        titleView.setContentView(R.layout.view_trade_custom_title)
        val text = titleView.findViewById<TextView>(R.id.tv_title_content)
        text.text = titles[index]
        text.setTextColor(unSelectColor)
        titleView.setOnClickListener {
            viewPager?.currentItem = index
            // Telling the indicator directly, with a scroll offset of 0, moves the selection and
            // the line straight onto the tapped tab, which works even when viewPager is null.
            indicator.onPageSelected(index)
            indicator.onPageScrolled(index, 0f, 0)
            onSelect?.invoke(index)
        }
        titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) = text.setTextColor(selectColor)
            override fun onDeselected(index: Int, totalCount: Int) = text.setTextColor(unSelectColor)
            // Leave and enter progress are ignored, so the colours switch at selection instead of
            // blending during a swipe.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val lineIndicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line the fixed 10 dp lineWidth rather than the width of the tab.
        lineIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        lineIndicator.yOffset = ConvertUtils.dp2px(3f).toFloat()
        lineIndicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
        lineIndicator.lineWidth = ConvertUtils.dp2px(10f).toFloat()
        lineIndicator.setColors(context.resources.getColor(R.color.color_3773E1))
        return lineIndicator
    }
}
