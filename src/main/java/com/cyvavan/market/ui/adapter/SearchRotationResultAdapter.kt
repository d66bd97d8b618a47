package com.cyvavan.market.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.OptionalTransUtils
import com.cyvavan.market.utils.QuoteNameManager

/** Warrant search results: code, name and the watchlist icon (a child click on iv_optional). */
class SearchRotationResultAdapter(data: ArrayList<ContractBean>) :
    BaseQuickAdapter<ContractBean, BaseViewHolder>(R.layout.item_search_rotation_result, data) {

    private var key: String = ""

    /** The typed key the rows were found for. */
    fun setKey(key: String) {
        this.key = key
    }

    override fun convert(helper: BaseViewHolder, item: ContractBean) {
        helper.setText(R.id.tv_code, item.instrCode)
        helper.setText(R.id.tv_name, QuoteNameManager.getQuoteName(item))
        helper.setImageResource(
            R.id.iv_optional,
            if (OptionalTransUtils.get().transOptional(item) != null) R.drawable.icon_is_optional_selected
            else R.drawable.icon_is_optional_normal
        )
        helper.addOnClickListener(R.id.iv_optional)
    }
}
