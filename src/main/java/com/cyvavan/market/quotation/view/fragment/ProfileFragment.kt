/*
 * Shows a contract's profile content in the layout's profile widget. newInstance stores the
 * ContractBean in the arguments under KEY, and initArguments restores it. initData then loads the
 * widget with the bean, its instrCode and the night-theme flag.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentProfileBinding
import com.selnerex.common.config.SettingConfig

class ProfileFragment :LazyFragment<FragmentProfileBinding>(){
    private lateinit var contractBean:ContractBean
    override fun getLayoutId(): Int  = R.layout.fragment_profile

    override fun initArguments() {
        // This throws if no ContractBean is stored under KEY, because the result is cast to a
        // non-null type.
        contractBean = arguments?.getSerializable(KEY) as ContractBean
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadUrl()
    }
    /**
     * Can be called again to reload; it takes the theme flag as it stands at that moment.
     */
    fun loadUrl(){
        binding.profileWidget.loadUrl(contractBean,contractBean.instrCode,SettingConfig.isNightTheme())
    }
    companion object {
        const val KEY = "contract"
        @JvmStatic
        fun newInstance(contractBean: ContractBean): ProfileFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            val fragment = ProfileFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
