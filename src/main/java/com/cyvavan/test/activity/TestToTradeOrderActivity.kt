/*
 * Provides a test screen that reads a market type, exchange type and instrument code from three
 * inputs. It builds a navigation bean for the native trade order page around the matching
 * contract, then jumps there from the top activity. Any exception along the way is printed instead
 * of being thrown.
 */
package com.cyvavan.test.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.databinding.ActivityToTradeOrderBinding
import com.cyvavan.home.bean.NavCatalogBean
import com.cyvavan.home.ui.helper.JumpHelper

class TestToTradeOrderActivity :
    XActivity<ActivityToTradeOrderBinding>() {
    override fun init() {
        super.init()
        binding!!.btnGo.setOnClickListener {
            toTradeOrderPage(
                binding!!.etMarketType.text.toString().trim(),
                binding!!.etExchangeType.text.toString().trim(),
                binding!!.etInstrCode.text.toString().trim()
            )
        }
    }

    private fun toTradeOrderPage(marketType: String, exchangeType: String, instrCode: String) {
        try {
            val bean = NavCatalogBean.CatalogListBean.NavigationListBean()
            // The contract is looked up by the three trimmed input values.
            bean.contractBean =
                ContractDataManger.queryUnique(
                    marketType,
                    exchangeType,
                    instrCode
                )
            bean.jumpType = "NATIVE"
            bean.judgmentSign = "JUDGMENT"
            // Market types not listed here leave judgmentAccount unset. FOREX maps to the forex
            // account check, the stock markets map to the stock check, and all others listed map
            // to the futures check.
            when (marketType) {
                "HK_FUTURES" -> bean.judgmentAccount = "JUDGMENT_FUTURE"
                "GLOBAL_FUTURES" -> bean.judgmentAccount = "JUDGMENT_FUTURE"
                "CHICAGO_FUTURES" -> bean.judgmentAccount = "JUDGMENT_FUTURE"
                "FOREX" -> bean.judgmentAccount = "JUDGMENT_FOREX"
                "SINGAPORE_FUTURES" -> bean.judgmentAccount = "JUDGMENT_FUTURE"
                "US_STOCK" -> bean.judgmentAccount = "JUDGMENT_STOCK"
                "HK_STOCK" -> bean.judgmentAccount = "JUDGMENT_STOCK"
            }
            bean.navigationContentCode = "native_trade_order"
            bean.navigationUri = "native_trade_order"
            bean.titleDispaly = "NO_DISPALY"
            // The cast throws if the top activity is not a FragmentActivity. The catch below then
            // only prints the error.
            val topActivity: Activity = ActivityUtils.getTopActivity()
            JumpHelper.jump(topActivity as FragmentActivity, bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_to_trade_order
}
