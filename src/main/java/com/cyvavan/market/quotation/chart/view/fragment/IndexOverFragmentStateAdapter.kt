package com.cyvavan.market.quotation.chart.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One page per market group of the index overview (HK, US); each page charts the group's contracts. */
class IndexOverFragmentStateAdapter(private val fragment: IndexOverFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.contractBeans.size

    override fun createFragment(position: Int): Fragment {
        val page = GroupPage()
        page.arguments = Bundle().apply { putInt(GroupPage.POSITION, position) }
        return page
    }

    /** A row of IndexPageFragments, one per contract of the group. */
    class GroupPage : Fragment() {
        // The pages are built from the overview's lists each time; saved child pages are not restored.
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(null)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val row = LinearLayout(inflater.context)
            val overview = parentFragment as? IndexOverFragment ?: return row
            val group = overview.contractBeans.getOrNull(requireArguments().getInt(POSITION)) ?: return row
            val transaction = childFragmentManager.beginTransaction()
            group.forEach { contract ->
                val cell = FrameLayout(inflater.context)
                cell.id = View.generateViewId()
                row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
                transaction.add(cell.id, IndexPageFragment(contract))
            }
            transaction.commitAllowingStateLoss()
            return row
        }

        companion object {
            const val POSITION = "position"
        }
    }
}
