/*
 * Shows a research report for one contract. initArguments reads the contract from the arguments
 * bundle, and initData then calls loadUrl.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentReportBinding
import com.selnerex.common.config.SettingConfig

class ResearchReportFragment: LazyFragment<FragmentReportBinding>() {
    companion object {
        const val KEY = "contract"

        @JvmStatic
        fun newInstance(contractBean: ContractBean): ResearchReportFragment {
            val fragment = ResearchReportFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var contractBean: ContractBean

    override fun initArguments() {
        // The non-null cast throws if the fragment was not created through newInstance.
        contractBean = arguments?.getSerializable(KEY) as ContractBean
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadUrl()
    }

    fun loadUrl() {
        // The view gets the contract, its instrument code and the current night-theme flag, read
        // at the time of the call.
        binding.researchReportView.loadUrl(contractBean, contractBean.instrCode, SettingConfig.isNightTheme())
    }

}
