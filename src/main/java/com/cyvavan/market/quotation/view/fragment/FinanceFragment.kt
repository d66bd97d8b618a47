/*
 * Shows a contract's finance content in the layout's finance widget. newInstance packs the
 * ContractBean into the arguments under KEY, and initArguments reads it back. initData then passes
 * the bean, its instrCode and the current night-theme flag to the widget.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentFinanceBinding
import com.selnerex.common.config.SettingConfig

class FinanceFragment : LazyFragment<FragmentFinanceBinding>() {
    private lateinit var contractBean: ContractBean

    override fun getLayoutId(): Int = R.layout.fragment_finance

    override fun initArguments() {
        // The cast is to a non-null ContractBean, so arguments with no contract under KEY make
        // this throw; newInstance always supplies one.
        contractBean = (arguments?.getSerializable(KEY)) as ContractBean
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadUrl()
    }

    /**
     * This reads the night-theme setting each time it runs, and it needs contractBean to be set
     * first.
     */
    fun loadUrl() {
        binding.financeWidget.loadUrl(
            contractBean,
            contractBean.instrCode,
            SettingConfig.isNightTheme()
        )
    }

    companion object {
        const val KEY = "contract"

        @JvmStatic
        fun newInstance(contractBean: ContractBean): FinanceFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            val fragment = FinanceFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
