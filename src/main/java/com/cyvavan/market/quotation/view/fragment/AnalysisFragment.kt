/*
 * Shows the analysis web widget for one contract. newInstance stores the ContractBean in the
 * arguments bundle under KEY, initArguments reads it back, and initData then has the widget load
 * using the contract, its instrument code and the current night-theme flag.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentAnalysisBinding
import com.selnerex.common.config.SettingConfig

class AnalysisFragment : LazyFragment<FragmentAnalysisBinding>() {
    private lateinit var contractBean: ContractBean

    companion object {
        const val KEY = "contract"

        @JvmStatic
        fun newInstance(contractBean: ContractBean): AnalysisFragment {
            val fragment = AnalysisFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initArguments() {
        // Throws if the fragment has no arguments or no contract under KEY, so it is meant to be
        // created through newInstance.
        contractBean = arguments!!.getSerializable(KEY) as ContractBean
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadUrl()
    }

    private fun loadUrl() {
        binding.analysisWidget.loadUrl(contractBean, contractBean.instrCode, SettingConfig.isNightTheme())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_analysis
    }
}
