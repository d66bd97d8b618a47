package com.cyvavan.market.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.ContractHelper
import com.cyvavan.market.utils.QuoteNameManager

/** The warrant search history: keys made by ContractHelper.getUniqueIdKey, shown as code and name. */
class SearchRotationHistoryAdapter(data: ArrayList<String>) : SearchHistoryAdapter(data) {

    /** Each key of the list with the contract it names, where the contract table holds it. */
    fun getContractMap(): Map<String, ContractBean> {
        val map = HashMap<String, ContractBean>()
        data.forEach { key -> contractOf(key)?.let { map[key] = it } }
        return map
    }

    private fun contractOf(key: String): ContractBean? {
        val parts = ContractHelper.resolveKey(key) ?: return null
        return ContractDataManger.queryUnique(parts[2], parts[1], parts[0])
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        super.convert(helper, item)
        val contract = contractOf(item) ?: return
        helper.setText(R.id.tv_history, contract.instrCode + "  " + QuoteNameManager.getQuoteName(contract))
    }
}
