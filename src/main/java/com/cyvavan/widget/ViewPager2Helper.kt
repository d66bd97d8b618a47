/*
 * Registers one page-change callback that forwards each ViewPager2 event, with its values
 * unchanged, to the matching method of the indicator. Each call to bind adds another callback, and
 * none is removed here.
 */
package com.cyvavan.widget

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator in step with a ViewPager2.
 */
object ViewPager2Helper {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Offsets pass through as they are, so the indicator's line follows the finger
                // during a swipe.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The scroll state is forwarded too, so the indicator can tell a settled page from
                // one still moving.
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
