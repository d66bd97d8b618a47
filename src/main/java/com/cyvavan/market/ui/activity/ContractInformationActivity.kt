/*
 * Shows the details of one contract. start() turns a ContractBean into JSON and puts it in the
 * launch intent under CONTRACT_TYPE. init() parses that JSON back into bean, sets the title and
 * the back button, and adds a ContractInformationFragment built from the bean to the fl container.
 */
package com.cyvavan.market.ui.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityContractInformationBinding
import com.cyvavan.market.ui.fragment.ContractInformationFragment

class ContractInformationActivity : XActivity<ActivityContractInformationBinding>() {

    /**
     * Assigned only in init(), so it must not be read before init() has run.
     */
    lateinit var bean: ContractBean

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_information
    }

    override fun init() {
        // The JSON is expected to come from start(). A launch that did not go through start() has
        // no extra under this key to parse.
        bean = GsonUtils.fromJson<ContractBean>(
            intent?.getStringExtra(CONTRACT_TYPE),
            ContractBean::class.java
        )
        binding.includeTitleDetail.tvNavTitle.text =
            StringUtils.getString(R.string.contract_data)
        binding
            .includeTitleDetail
            .ivNavBack
            .setOnClickListener { finish() }
        FragmentUtils.add(
            supportFragmentManager,
            ContractInformationFragment(bean),
            R.id.fl
        )
    }

    companion object {
        /**
         * This key is shared by start(), which writes the extra, and init(), which reads it, so
         * both must use the same constant.
         */
        private const val CONTRACT_TYPE = "contract_type"

        @JvmStatic
        fun start(context: Context, bean: ContractBean) {
            val intent = Intent(context, ContractInformationActivity::class.java)
            intent.putExtra(
                CONTRACT_TYPE,
                GsonUtils.toJson(bean)
            )
            context.startActivity(intent)
        }
    }

}
