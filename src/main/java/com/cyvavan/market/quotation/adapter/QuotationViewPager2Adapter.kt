/*
 * Feeds a ViewPager2 one PagerFragment per contract, in list order, with itemCount equal to the
 * list size. Each fragment is built from its contract and given the shared quotation interface,
 * which may be null.
 */
package com.cyvavan.market.quotation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.interfaces.OnQuotationInterface
import com.cyvavan.market.quotation.view.fragment.PagerFragment

/**
 * One PagerFragment per contract of the quotation screen.
 */
class QuotationViewPager2Adapter(
    activity: FragmentActivity,
    private val contracts: List<ContractBean>,
    private val quotationInterface: OnQuotationInterface?
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = contracts.size

    override fun createFragment(position: Int): Fragment {
        val fragment = PagerFragment.newInstance(contracts[position])
        // The interface is set as a field on the new instance, outside the fragment's arguments,
        // so it is not part of the fragment's saved state.
        fragment.quotationInterface = quotationInterface
        return fragment
    }
}
