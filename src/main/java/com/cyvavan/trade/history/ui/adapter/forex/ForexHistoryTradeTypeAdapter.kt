/*
 * Binds each symbol of the forex history trade-type filter to a row showing its quote name and
 * code, beside a check box that mirrors the bean's checked flag.
 */
package com.cyvavan.trade.history.ui.adapter.forex

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.trade.bean.ForexHistoryTradeTypeBean

/** Rows of the trade-type filter: a check box with the symbol's name and code. */
class ForexHistoryTradeTypeAdapter(data: List<ForexHistoryTradeTypeBean>) :
    BaseQuickAdapter<ForexHistoryTradeTypeBean, BaseViewHolder>(
        R.layout.item_forex_history_trade_type, data
    ) {

    override fun convert(helper: BaseViewHolder, item: ForexHistoryTradeTypeBean) {
        val name = item.contractBean?.let { QuoteNameManager.getQuoteName(it) } ?: ""
        // A missing contract or code becomes empty text, and trim drops the leftover space, so a
        // bean with only a code shows just the code.
        helper.setText(R.id.tv_forex_history_trade_type_name, "$name ${item.code ?: ""}".trim())
        helper.getView<CheckBox>(R.id.cb_forex_history_trade_type).isChecked = item.isChecked
    }
}
