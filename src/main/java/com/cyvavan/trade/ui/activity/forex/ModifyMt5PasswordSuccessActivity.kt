/*
 * Shows the success page after the MT5 trade password is changed: it sets the title, and the back
 * button closes the page.
 */
package com.cyvavan.trade.ui.activity.forex

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityModifyMt5PasswordSuccessBinding

//修改MT5交易密码 - 成功
class ModifyMt5PasswordSuccessActivity : XActivity<ActivityModifyMt5PasswordSuccessBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, ModifyMt5PasswordSuccessActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_mt5_password_success
    }

    /**
     * Sets the title before the back listener is attached.
     */
    override fun init() {
        initView()
        initListener()
    }

    private fun initView() {
        binding.includeCommonTitle.tvNavTitle.text =
            StringUtils.getString(R.string.modify_foreign_exchange_trade_password)
    }

    fun initListener() {
        // The 800 ms debounce turns a burst of taps on back into a single finish call.
        ClickUtils.applySingleDebouncing(binding.includeCommonTitle.ivNavBack, 800L) { finish() }
    }

}
