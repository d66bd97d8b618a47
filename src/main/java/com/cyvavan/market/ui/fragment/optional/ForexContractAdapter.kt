/*
 * Binds forex contracts into search-result rows showing the code, the name from QuoteNameManager
 * and a watchlist icon. The icon's state reflects whether the contract already maps to a watchlist
 * entry.
 */
package com.cyvavan.market.ui.fragment.optional

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.OptionalTransUtils
import com.cyvavan.market.utils.QuoteNameManager

/** Forex contracts: code, name and the watchlist icon (a child click on iv_optional). */
class ForexContractAdapter(data: List<ContractBean>, context: Context) :
    BaseQuickAdapter<ContractBean, BaseViewHolder>(R.layout.item_search_rotation_result, data.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: ContractBean) {
        helper.setText(R.id.tv_code, item.instrCode)
        helper.setText(R.id.tv_name, QuoteNameManager.getQuoteName(item))
        // A non-null result from transOptional means the contract is on the watchlist, which
        // selects the filled icon.
        helper.setImageResource(
            R.id.iv_optional,
            if (OptionalTransUtils.get().transOptional(item) != null) R.drawable.icon_is_optional_selected
            else R.drawable.icon_is_optional_normal
        )
        // Icon taps go to the adapter's child click listener, which the owner sets.
        helper.addOnClickListener(R.id.iv_optional)
    }
}
