/*
 * Binds contract rows for TradeSearchActivity in one of two modes fixed at construction. In
 * search-result mode, the name and code are highlighted against inputKey and the price columns are
 * hidden. Otherwise the last price and change ratio are shown. Quote updates arrive as
 * partial-refresh payloads that redraw only the price columns, and a row with no price makes the
 * owner subscribe to that contract. getPosition finds the row matching a quote's exchange and
 * code.
 */
package com.cyvavan.trade.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.ExchangeTypeHelper
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.SearchHelper
import com.cyvavan.market.utils.getZdf
import com.cyvavan.market.utils.setTextColorByZde
import com.cyvavan.trade.ui.activity.TradeSearchActivity

import cyvavan.quote.QuoteCommonInfo

class TradeSearchAdapter(datas: MutableList<ContractBean>, val owner: TradeSearchActivity, private val isSearchResultType: Boolean)
    : BaseQuickAdapter<ContractBean, BaseViewHolder>(R.layout.item_entrust_search2, datas) {

    /**
     * Highlighting happens only when this is non-empty and the adapter is in search-result mode;
     * otherwise both texts are set plainly.
     */
    var inputKey: String = ""

    override fun convert(helper: BaseViewHolder, item: ContractBean) {
        val itemName = QuoteNameManager.getQuoteName(item)
        helper.setImageResource(R.id.iv_exchange_type, ExchangeTypeHelper.getExDrawable(item.marketType))
        val tvName: TextView = helper.getView(R.id.tv_name)
        val tvCode: TextView = helper.getView(R.id.tv_code)
        if (isSearchResultType && inputKey.isNotEmpty()) {
            SearchHelper.setSpannableString(tvName, itemName, SearchHelper.getHighLightNamePosition(item, inputKey, itemName))
            val highlightIndex = SearchHelper.getHighLightPosition(inputKey, item.instrCode)
            SearchHelper.setSpannableString(tvCode, item.instrCode, highlightIndex)
        } else {
            tvName.text = itemName
            tvCode.text = item.instrCode
        }

        // In this library's setGone the second argument means visible, so the price and change
        // columns show only outside search mode, which is also the only time they are filled.
        helper.setGone(R.id.tv_zxj, !isSearchResultType)
        helper.setGone(R.id.tv_zdf, !isSearchResultType)
        if (!isSearchResultType) {
            val tvZxj: TextView = helper.getView(R.id.tv_zxj)
            val tvZdf: TextView = helper.getView(R.id.tv_zdf)
            showSnap(item, tvZxj, tvZdf)
        }
    }

    /**
     * A non-empty payload list is a quote refresh: only the first payload is read, cast to
     * ContractBean, and only the price columns are redrawn. Search rows return early because those
     * views are hidden.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            if (isSearchResultType) {
                return
            }
            // The payload carries the updated quote snapshot
            val item: ContractBean = payloads[0] as ContractBean
            val tvZxj: TextView = holder.getView(R.id.tv_zxj)
            val tvZdf: TextView = holder.getView(R.id.tv_zdf)
            showSnap(item, tvZxj, tvZdf)
        }
    }

    /**
     * The price falls back from lastPrice to preClose, and if both are null or zero the owner
     * subscribes to the book. bookPrice is used only when both are null, so a zero price is still
     * formatted, and "--" appears only when bookPrice is null too. US_STOCK passes 3 as extra
     * precision. Both texts are coloured by riseFall.
     */
    private fun showSnap(item: ContractBean, tvZxj: TextView, tvZdf: TextView) {
        val precision: Int = item.precision
        var newPrice = item.lastPrice
        val zde: Long? = item.riseFall
        val zdf: Long? = item.rfRatio
        val extraPrecision: Int = if ("US_STOCK" == item.marketType) 3 else precision
        if (newPrice == null || newPrice == 0L) newPrice = item.preClose
        if (newPrice == null || newPrice == 0L) owner.subscribeBook(item)
        val curPrice = if (newPrice != null) PrecisionHelper.getStringValue(newPrice, precision, extraPrecision) else if (item.bookPrice != null) PrecisionHelper.getStringValue(item.bookPrice!!, precision, extraPrecision) else "--"
        tvZxj.text = curPrice
        tvZxj.setTextColorByZde(zde)
        val zdfValue = getZdf(zdf, 2, true)
        tvZdf.text = zdfValue
        tvZdf.setTextColorByZde(zde)
    }

    /**
     * Scans every row without breaking, so the last match wins and -1 means no match; the exchange
     * is compared by its toString against exchangeType.
     */
    fun getPosition(commonInfo: QuoteCommonInfo): Int {
        val exCode = commonInfo.exchange.toString()
        val instrCode = commonInfo.instrCode
        var position: Int = -1
        for (i in 0 until data.size) {
            val info: ContractBean = data[i]
            if (info.instrCode == instrCode && info.exchangeType == exCode) {
                position = i
            }
        }
        return position
    }
}
