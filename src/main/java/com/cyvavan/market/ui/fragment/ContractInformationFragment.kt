/*
 * Hosts the contract data page of one contract. The contract travels in the fragment's arguments
 * and is handed to a FutureInformationFragment, which is added as a child into a frame built in
 * code.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.quotation.view.fragment.FutureInformationFragment

/** The contract data page of one contract: its information rows as the quote page's data tab shows them. */
class ContractInformationFragment() : Fragment() {

    /**
     * Puts bean in the arguments rather than a field, so it survives the fragment being recreated
     * through the no-argument constructor.
     */
    constructor(bean: ContractBean) : this() {
        arguments = Bundle().apply { putSerializable(KEY, bean) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.id = R.id.fl_contract_information
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the child into this frame by itself, so
        // adding only when the slot is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.fl_contract_information) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_contract_information, FutureInformationFragment.newInstance(requireArguments().getSerializable(KEY) as ContractBean))
                .commitNowAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY = "contract"
    }
}
