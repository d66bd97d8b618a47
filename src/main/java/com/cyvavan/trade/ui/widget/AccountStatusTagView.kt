/*
 * Shows up to two error tags for a trading account: one when its trade status is anything but
 * "OPEN", and one when the account is dormant. setAccount hides both tags, shows the ones that
 * apply and reports whether any is visible.
 */
package com.cyvavan.trade.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.databinding.ViewAccountStatusTagBinding
import com.cyvavan.trade.bean.TradeMultipleAccountItem

class AccountStatusTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewAccountStatusTagBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hiding both tags first lets the same view be rebound to another account without stale tags;
     * returns true if at least one tag was made visible.
     */
    fun setAccount(account: TradeMultipleAccountItem): Boolean {
        binding.tvErr1.visibility = View.GONE
        binding.tvErr2.visibility = View.GONE
        var b = false
        if (!StringUtils.equals(account.tradeAccountStatus, "OPEN")) {
            b = true
            binding.tvErr1.text = StringUtils.getString(R.string.account_status_close)
            binding.tvErr1.visibility = View.VISIBLE
        }

        if (account.isDormant) {
            binding.tvErr2.text = StringUtils.getString(R.string.account_status_stop)
            binding.tvErr2.visibility = View.VISIBLE
            b = true
        }
        return b
    }
}
