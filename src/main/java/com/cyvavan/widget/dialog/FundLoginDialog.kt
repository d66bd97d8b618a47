/*
 * Asks for the password of the first fund account in a centred, transparent-backed dialog that is
 * 80% of the screen width. The login button is enabled only while the password field has text. A
 * click sends the account and password to the trade login helper. Success dismisses and opens
 * FundAccountActivity on the top activity. Failure dismisses and toasts the returned message, and
 * a timeout only dismisses.
 */
package com.cyvavan.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.databinding.DialogFundLoginBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.trade.interfacecs.StockLoginCallBack
import com.cyvavan.trade.model.TradeSocketManager
import com.cyvavan.trade.ui.activity.fund.FundAccountActivity
import com.selnerex.common.utils.MToast
import cyvavan.ayers_gateway.ClientAuthRsp
import cyvavan.ayers_gateway.TradeRetCode

/**
 * @Description: 登录框
 */
class FundLoginDialog(context: Context) : BaseAlertDialog<DialogFundLoginBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_fund_login
    }

    override fun initView() {
        super.initView()
        setWindowAttr()
        uiSetting()
    }

    fun uiSetting() {
        // Label and account number are joined by one space; the account is read when the view is
        // set up.
        binding.tvLoginTitle.text = "${StringUtils.getString(R.string.fund_account)} ${AccountUtil.getFirstFundAccount()}"
    }

    private fun setWindowAttr() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                gravity = Gravity.CENTER
                // Example: a 1080-pixel app screen width gives 864 pixels, truncated by toInt.
                width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
                // Assigns the edited attributes back to the window so the gravity and width
                // changes take effect.
                window?.attributes = this
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivLoginClose.setOnClickListener { dismiss() }
        binding.btLoginLogin.setOnClickListener {
            // Reads the first fund account again at click time, together with the current password
            // text.
            TradeSocketManager.getInstance().tradeLoginHelper.loginFundAccount(AccountUtil.getFirstFundAccount(), binding.etLoginPassword.text.toString(), object : StockLoginCallBack {
                override fun onSuccess(response: ClientAuthRsp?) {
                    dismiss()
                    FundAccountActivity.startActivity(ActivityUtils.getTopActivity())
                }

                override fun onFail(ret: TradeRetCode?) {
                    dismiss()
                    // Posting guarantees the toast is made on the main thread, whatever thread
                    // calls onFail; a null ret gives a null message.
                    ThreadUtils.getMainHandler().post {
                        MToast.makeShort(ret?.msg)
                    }
                }

                override fun onTimeOut() {
                    dismiss()
                }
            })
        }
        binding.etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field disables the button and any character enables it; until the first
                // edit, the button keeps the state set by the layout.
                binding.btLoginLogin.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

}
