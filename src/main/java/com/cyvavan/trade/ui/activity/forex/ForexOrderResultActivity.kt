package com.cyvavan.trade.ui.activity.forex

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityForexOrderResultBinding
import com.cyvavan.trade.bean.ForexOrderResultEntity

/**
 * Result of a forex order request: what was asked (by action) and the gateway's answer; done goes back
 * to the screen that sent it (an order screen, or the quote page's trade widget).
 */
class ForexOrderResultActivity : XActivity<ActivityForexOrderResultBinding>() {

    override fun getLayoutId() = R.layout.activity_forex_order_result

    override fun init() {
        super.init()
        val result = intent.getSerializableExtra(KEY_RESULT) as ForexOrderResultEntity?
        binding.includeTitle.tvNavTitle.setText(R.string.forex_order_result)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.btnForexResultDone.setOnClickListener { finish() }
        result ?: return
        val action = StringUtils.getString(
            when (result.action) {
                1 -> R.string.market_price
                2 -> R.string.pending_order
                3 -> R.string.forex_action_mod_holdings
                4 -> R.string.forex_action_mod_order
                5 -> R.string.forex_entry_out
                else -> R.string.forex
            }
        )
        binding.tvForexResultState.text = StringUtils.getString(
            if (result.code == CODE_DONE) R.string.forex_result_success else R.string.forex_result_fail, action
        )
        binding.tvForexResultMessage.text = result.message ?: ""
    }

    companion object {
        private const val KEY_RESULT = "result"

        /** The gateway's code of an order carried out. */
        const val CODE_DONE = 0

        /** isFromQuote: sent from the quote page's trade widget, which the result page returns to alike. */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, result: ForexOrderResultEntity, isFromQuote: Boolean = false) {
            activity.startActivity(Intent(activity, ForexOrderResultActivity::class.java).apply {
                putExtra(KEY_RESULT, result)
            })
        }
    }
}
