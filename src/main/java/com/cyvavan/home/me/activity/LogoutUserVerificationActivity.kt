/*
 * Runs the account-deletion verification screen: it reads the signed-in user's phone and email,
 * requests a code by SMS or by email depending on mVerificationType, runs a resend countdown, and
 * submits the entered code to delete the account. init fills the user fields first because
 * initView builds the tip text from them, then registers the observers. A successful send starts a
 * one-second timer that counts mCountDown down to finishCountdown. onPause and onResume share
 * pauseMills and timeStart so that time spent away is taken off the countdown. A response with
 * code 200 logs out the trading accounts and the session, then shows a dialog that leads back to
 * login.
 */
package com.cyvavan.home.me.activity

import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityLogoutUerVerificationBinding
import com.cyvavan.home.interfaces.OnRuleInputListener
import com.cyvavan.home.me.viewmodel.SettingViewModel
import com.cyvavan.home.ui.activity.MainActivity
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.helper.LoginHelper
import com.cyvavan.home.viewmodel.LoginViewModel
import com.cyvavan.home.viewmodel.UserViewModel
import com.cyvavan.market.utils.DialogUtil
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.widget.dialog.BasicTipDialog
import com.selnerex.common.utils.EditTextUtil
import com.selnerex.common.utils.MToast
import com.selnerex.common.utils.RxTimerUtil
import com.wind.me.xskinloader.SkinManager

open class LogoutUserVerificationActivity : XActivity<ActivityLogoutUerVerificationBinding>() {
    private lateinit var mLoginViewModel: LoginViewModel

    private lateinit var mSettingViewModel: SettingViewModel

    private lateinit var mUserViewModel: UserViewModel

    private lateinit var mDialogUtil: DialogUtil

    /**
     * 0 selects the phone path and any other value selects email; initView reads it, so a subclass
     * must set it before init runs.
     */
    protected var mVerificationType: Int = 0

    /**
     * Wall-clock time saved in onPause while a countdown runs; it stays 0 until the first such
     * pause.
     */
    private var pauseMills: Long = 0
    private var timeStart = false// 是否已经开始倒计时
    override fun onResume() {
        super.onResume()
        if (timeStart && pauseMills != 0L) {
            // Whole seconds spent away. For example, paused with 40 left and away for 15.4 s gives
            // 15, so the countdown resumes at 25; away for 45 s gives 40 - 45 <= 0, so the
            // countdown ends.
            val timeLeft = (TimeUtils.getNowMills() - pauseMills) / 1000
            if (mCountDown - timeLeft <= 0) {
                finishCountdown()
            } else {
                mCountDown -= timeLeft.toInt()
                // The timer has to be restarted here because onPause cancelled it.
                mRxTimerUtil.interval(1000, mCountDownRunnable)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (timeStart) {
            pauseMills = TimeUtils.getNowMills()
            // Ticks stop while the screen is hidden, and onResume takes off the time that passed.
            mRxTimerUtil.cancel()
        }
    }

    private var mPhone = ""

    private var mFormatPhone = ""

    private var mEmail: String = ""

    /**
     * Seconds left before a code can be requested again; finishCountdown sets it back to 60.
     */
    private var mCountDown = 60

    private val mRxTimerUtil = RxTimerUtil()
    /**
     * The post-decrement shows the current value and then lowers it, so starting at 60 the label
     * reads 60 down to 1, and the next tick at 0 ends the countdown.
     */
    private val mCountDownRunnable =
        RxTimerUtil.IRxNext {
            if (mCountDown > 0) {
                binding.verificationInput.tvRight.text =
                    "${mCountDown--}" + CyvavanApplication.getContext().getString(R.string.recapture_after)
            } else {
                finishCountdown()
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_logout_uer_verification
    }

    override fun initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel::class.java)
        mSettingViewModel = getActivityViewModel(SettingViewModel::class.java)
        mUserViewModel = getActivityViewModel(UserViewModel::class.java)
    }

    override fun init() {
        initUser()
        initView()
        initObserve()
    }

    private fun initUser() {
        val user = AccountUtil.getUser()
        user?.run {
            mFormatPhone = formatPhone(mobile ?: "")
            mPhone = phoneAreaCode + mobile
            mEmail = email
        }
    }

    private fun initView() {
        mDialogUtil = DialogUtil(context)
        binding.run {
            includeTitleDetail.tvNavTitle.text = StringUtils.getString(R.string.log_off_account)
            includeTitleDetail.ivNavBack.setOnClickListener {
                finish()
            }

            tvVerification.text =
                com.blankj.utilcode.util.StringUtils.getString(if (mVerificationType == 0) R.string.phone_verification_logout else R.string.email_verification)
            tvVerificationTip.text = getVerificationTip()

            // The shortcut to the email path appears only on the phone path, and only when the
            // user has an email address.
            if (mVerificationType == 0) {
                tvEmailCode.visibility = if (mEmail.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Taps on either view within 1000 ms of the last handled tap are ignored, which keeps
            // a double tap from sending the deletion request twice.
            ClickUtils.applySingleDebouncing(arrayOf(submit, tvEmailCode), 1000) {
                when (it.id) {
                    R.id.submit -> {
                        // The wait dialog stays up until the logoutUserLiveData observer dismisses
                        // it; the backend is told which channel the code came from with "phone" or
                        // "email".
                        mDialogUtil.showDelayDialog(false, "")
                        mUserViewModel.logoutCyvavanUser(
                            binding.verificationInput.inputString, if (mVerificationType == 0) "phone" else "email")
                    }
                    R.id.tv_email_code -> {
                        ActivityUtils.startActivity(LogoutUserVerificationEmailActivity::class.java)
                    }
                }
            }

            val ruleInputBox = binding.verificationInput
            ruleInputBox.setOnRuleInputListener(object : OnRuleInputListener {
                override fun changeCipherText(isShow: Boolean) {
                }

                // The resend button is disabled before the request goes out so it can't be tapped
                // again; finishCountdown enables it again.
                override fun onClickTvRight() {
                    if (NetworkUtils.isConnected()) {
                        setSmsTextViewStyle(false)
                        EditTextUtil.setInputFocusable(ruleInputBox.input)
                        sendSms()
                    } else {
                        MToast.makeShort(StringUtils.getString(R.string.network_err))
                    }
                }
            })
            // Submit is only enabled once a verification code has been entered
            ruleInputBox.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSubmitEnable(!TextUtils.isEmpty(ruleInputBox.inputString))
                }
            })
            setSmsTextViewStyle(true)
            setSubmitEnable(false)
        }
    }

    private fun initObserve() {
        // Both send-success streams start the same timer. The error observers reset the button
        // only when no countdown is running, so an error during an active countdown leaves it
        // running.
        mLoginViewModel.smsData.observe(this, {
            mRxTimerUtil.interval(1000, mCountDownRunnable)
            timeStart = true
        })
        mLoginViewModel.errorData.observe(this, {
            MToast.makeShort(it.message)
            if (!timeStart) {
                finishCountdown()
            }
        })
        mUserViewModel.sendEmailVerifyCodeLiveData.observe(this, {
            mRxTimerUtil.interval(1000, mCountDownRunnable)
            timeStart = true
        })
        mUserViewModel.errorLiveData.observe(this, {
            MToast.makeShort(it.msg)
            if (!timeStart) {
                finishCountdown()
            }
        })

        mUserViewModel.logoutUserLiveData.observe(this, {
            mDialogUtil.dismissWaitDialog()
            // Only code 200 counts as success; any other code shows the server message and leaves
            // the user on this screen.
            if (it.code == 200) {
                logout()
                showSuccessTip()
            } else {
                MToast.makeShort(it.msg)
            }
        })
    }

    private fun sendSms() {
        if (mVerificationType == 0) {
            mLoginViewModel.getVerificationCode(mPhone, "delete_account")
        } else {
            mUserViewModel.sendEmailVerifyCode(mEmail, "delete_account")
        }
        // This sending label stays until the first tick or finishCountdown replaces it.
        binding.verificationInput.tvRight.setText(R.string.sendding_login_sms)
    }


    /**
     * Masks the middle of the number based on its length: 11 digits such as 12345678901 become
     * 123****8901; 10 keep the first 2 and last 4; 8 keep the first 3 and last 3; 7 keep the first
     * 2 and last 3; any other length gives "****" plus up to the last 4 characters, so an empty
     * number gives "****".
     */
    private fun formatPhone(phone: String): String {
        return when (phone.length) {
            10 -> {
                phone.substring(0, 2) + "****" + phone.substring(phone.length - 4)
            }
            8 -> {
                phone.substring(0, 3) + "**" + phone.substring(phone.length - 3)
            }
            7 -> {
                phone.substring(0, 2) + "**" + phone.substring(phone.length - 3)
            }
            11 -> {
                phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
            }
            else -> {
                "****" + phone.takeLast(4)
            }
        }
    }

    private fun setSmsTextViewStyle(enabled: Boolean) {
        binding.verificationInput.tvRight.run {
            isEnabled = enabled
            setTextColor(
                if (enabled) ColorUtils.getColor(R.color.color_2D60E0)
                else
                    SkinManager.get().getColor(this@LogoutUserVerificationActivity.context, R.color.text_color16)
            )
        }
    }

    /**
     * Returns the resend control to its idle state; clearing timeStart also makes onResume skip
     * the catch-up step.
     */
    private fun finishCountdown() {
        binding.verificationInput.tvRight.setText(R.string.login_get_verification_code)
        setSmsTextViewStyle(true)
        mCountDown = 60
        mRxTimerUtil.cancel()
        timeStart = false
    }


    /**
     * The color is the same in both states, and disabled is shown only by alpha: 0.6 × 255
     * truncates to 153, against 255 when enabled.
     */
    protected fun setSubmitEnable(enable: Boolean) {
        binding.submit.run {
            isEnabled = enable
            setBackgroundColor(Color.parseColor("#3960D8"))
            background.alpha = (if (enable) 255 else 0.6f * 255).toInt()
        }
    }

    /**
     * The account is already gone at this point, so the button clears the back stack down to
     * MainActivity and then opens the login flow.
     */
    private fun showSuccessTip() {
        val view = layoutInflater.inflate(
            R.layout.view_logout_dialog_tip,
            binding.llRoot,
            false
        )
        val basicTipDialog = BasicTipDialog(context)
        basicTipDialog.setWindowWidth(275).setViewTypeData(
            3, "", view,
            StringUtils.getString(R.string.i_know)
        ).setContentGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            .setAgree1Listener(DialogInterface.OnClickListener { _, _ ->
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                LoginHelper.startLogin()
            }).show()
    }

    /**
     * Each trading account is logged out only if it is currently logged in, and the main session
     * is logged out last.
     */
    private fun logout() {
        val isFuturesLoginStatus: Boolean = TradeDataDepository.getInstance().isFuturesLogin()
        if (isFuturesLoginStatus) {
            mSettingViewModel.logoutFuturesAccount()
        }
        val isStockLoginStatus: Boolean = TradeDataDepository.getInstance().isStockLogin()
        if (isStockLoginStatus) {
            mSettingViewModel.logoutStockAccount()
        }
        LoginHelper.getInstances().logout()
    }
    /**
     * The phone tip uses the masked number, while the email tip shows the full address.
     */
    private fun getVerificationTip(): String {
        return  if (mVerificationType == 0)
            StringUtils.getString(R.string.logout_user_tip2,mFormatPhone )
        else
            StringUtils.getString(R.string.logout_user_tip4, mEmail)
    }
}
