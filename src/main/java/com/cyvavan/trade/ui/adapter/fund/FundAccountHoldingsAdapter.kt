/*
 * Fills a fund holdings row from a Position: the localized fund name, the total yield as a
 * percentage coloured by its sign through the theme, the amount, and the daily and total gains
 * with their colours. The tool panel and the buy and detail actions follow the item's flags. CIES
 * accounts lose the buy and sell actions entirely. The account check runs once, when the adapter
 * is built.
 */
package com.cyvavan.trade.ui.adapter.fund

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.utils.TextColorUtil
import com.cyvavan.trade.bean.FundName
import com.cyvavan.trade.bean.Position
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.utils.CurrencyTransformer
import com.selnerex.common.config.SettingConfig

class FundAccountHoldingsAdapter(
        data: MutableList<Position>) : BaseQuickAdapter<Position, BaseViewHolder>(R.layout.item_fund_account_holdings, data) {

    /**
     * This is never recomputed, so the hiding follows the fund account that was current at
     * construction.
     */
    private var isCies = AccountUtil.isCiesAccount(TradeDataDepository.getInstance().fundAccount)

    override fun convert(helper: BaseViewHolder, item: Position) {
        helper.setText(R.id.tv_fund_account_holdings_name, getFundName(item.fundName))
        helper.setText(R.id.tv_fund_account_holdings_earnings_per, processText(item.totalYield) + "%")
        ThemeManager.get().setTextColorWithValue(helper.getView(R.id.tv_fund_account_holdings_earnings_per), CurrencyTransformer.string2Double(item.totalYield))
        helper.setText(R.id.tv_fund_account_holdings_amount, PrecisionHelper.getParseValue(CurrencyTransformer.string2Double(item.amount)))
        TextColorUtil.setContentWithColor((helper.getView(R.id.tv_fund_account_holdings_yesterday_earnings) as TextView), item.newGains)
        TextColorUtil.setContentWithColor((helper.getView(R.id.tv_fund_account_holdings_earnings) as TextView), item.totalReturn)
        helper.setGone(R.id.ll_tool, item.isShowTool)
        // setVisible hides with INVISIBLE, so the row keeps its spacing; the CIES block below
        // overrides displayFlag for buy.
        helper.setVisible(R.id.ll_transaction_buy, item.displayFlag)
        helper.setVisible(R.id.ll_detail, item.displayFlag)
        if (isCies) {
            helper.setVisible(R.id.ll_transaction_buy, false)
            helper.setVisible(R.id.ll_transaction_sell, false)
        }
        // Buy and detail taps are wired only when those views are shown, but sell is always wired,
        // even on CIES rows where it is hidden.
        if (item.displayFlag) {
            helper.addOnClickListener(R.id.ll_transaction_buy, R.id.ll_detail)
        }
        helper.addOnClickListener(R.id.ll_transaction_sell)
    }

    /**
     * Language 0 prefers cn and falls back to hk, 1 prefers hk and falls back to cn, and any other
     * value uses us with no fallback; a null fundName throws.
     */
    private fun getFundName(fundName: FundName?): String? {
        return when (SettingConfig.getLanguage()) {
            0 -> if (TextUtils.isEmpty(fundName!!.cn)) {
                fundName.hk
            } else {
                fundName.cn
            }
            1 -> if (TextUtils.isEmpty(fundName!!.hk)) {
                fundName.cn
            } else {
                fundName.hk
            }
            else -> fundName!!.us
        }
    }

    private fun processText(s: String?): String {
        return PrecisionHelper.getParseValue(CurrencyTransformer.string2Double(s))
    }
}
