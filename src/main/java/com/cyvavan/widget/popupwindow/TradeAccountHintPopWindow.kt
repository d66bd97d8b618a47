/*
 * Shows a hint bubble about switching the trade account, which closes when its close area is
 * tapped.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.cyvavan.R
import com.cyvavan.databinding.PopWindowTradeAccountHintBinding

/**
 * Description: 交易页交易账户切换提示 气泡
 */
class TradeAccountHintPopWindow(context: Context) :
    BasePopWindow<PopWindowTradeAccountHintBinding>(context) {

    override fun initView() {
        binding.flTradeAccountHintClose.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_trade_account_hint
    }

    fun show(view: View) {
        // Drops below the anchor, aligned to its end, shifted 120dp left and 5dp down.
        showAsDropDown(
            view, -ConvertUtils.dp2px(120f), ConvertUtils.dp2px(5f), Gravity.END
        )
    }
}
