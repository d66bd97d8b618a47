/*
 * Pages and their count come straight from PagerFragment's fragments list. createFragment hands
 * back the stored instance rather than building a new one.
 */
package com.cyvavan.market.quotation.view.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The tab pages of a PagerFragment.
 */
class PagerFragmentAdapter(private val pagerFragment: PagerFragment) : FragmentStateAdapter(pagerFragment) {
    override fun getItemCount() = pagerFragment.fragments.size

    override fun createFragment(position: Int): Fragment = pagerFragment.fragments[position]
}
