/*
 * Builds the tab bar for the share-option screen with three titles: all, call and put. Tabs are
 * linked one-to-one with the view pager pages by index. A tap on a tab moves both the indicator
 * and the pager, and a TitleChangeListener on each title's TextView reacts to selection changes.
 * No indicator line is drawn under the tabs.
 */
package com.cyvavan.market.utils

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.databinding.FragmentShareOptionBinding

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

object ShareOptionIndicatorHelper {


    @JvmStatic
    fun initIndicator(binding: FragmentShareOptionBinding) {
        val titles = arrayOf(
                StringUtils.getString(R.string.all),
                StringUtils.getString(R.string.call_option),
                StringUtils.getString(R.string.put_option)
        )
        val commonNavigator = CommonNavigator(binding.magicIndicator.context)
        // Turned off so that laying out the navigator does not select a tab again on its own.
        commonNavigator.isReselectWhenLayout = false
        val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context).apply {
                    setContentView(R.layout.view_share_option_clip_pager)
                }
                // title_view must exist in view_share_option_clip_pager, or findViewById fails
                // here.
                val tvTitle: TextView = commonPagerTitleView.findViewById(R.id.title_view)
                tvTitle.text = titles[index]
                // The indicator is updated directly because it only follows the pager through this
                // call; the pager page is then set to the same index.
                commonPagerTitleView.setOnClickListener {
                    binding.magicIndicator.onPageSelected(index)
                    binding.viewPager.currentItem = index
                }
                commonPagerTitleView.onPagerTitleChangeListener =
                    TitleChangeListener(tvTitle)
                return commonPagerTitleView
            }

            // Returning null means no underline or other indicator is drawn, so the title views
            // alone show which tab is selected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        // Notified before the adapter is attached; the navigator reads the three titles when it is
        // set on magicIndicator.
        adapter.notifyDataSetChanged()
        commonNavigator.adapter = adapter
        binding.magicIndicator.navigator = commonNavigator

    }
}
