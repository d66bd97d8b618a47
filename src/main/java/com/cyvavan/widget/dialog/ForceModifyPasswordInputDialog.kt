/*
 * Runs a dialog that makes the user set a new trade password for one account, using the account
 * type, account number and old password passed in through newInstance. initArguments fills the
 * fields that initView, initListener and the observers depend on, so it must run before them.
 * Input goes through length and character filters, and the confirm button is enabled only once
 * both fields reach the minimum length for the account type. A confirm click that passes the match
 * check calls the view model method for that account type. The LiveData observers then finish the
 * flow by updating any stored fingerprint-login password and closing the dialog.
 */
package com.cyvavan.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.databinding.DialogForceModifyPasswordBinding
import com.cyvavan.trade.common.TradeConstant.OpenAccountType
import com.cyvavan.trade.viewmodel.ModifyTradePasswordViewModel
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.MToast
import cyvavan.trade_gateway.TreadeRetCode

class ForceModifyPasswordInputDialog: BaseDialogFragment<DialogForceModifyPasswordBinding>() {

    /**
     * False means the new-password field is masked; each tap on its eye icon flips it after the
     * field's transformation is swapped.
     */
    var mIsPwdVisible = false
    /**
     * Same role as mIsPwdVisible, but for the confirm field, so the two fields toggle on their
     * own.
     */
    var mIsConfirmPwdVisible = false
    /**
     * Assigned in initViewModel; initObserver and the confirm click need it assigned first, or the
     * lateinit access throws.
     */
    private lateinit var mModifyTradePasswordViewModel: ModifyTradePasswordViewModel
    /**
     * Lateinit and set only from the arguments, so any lifecycle method that reads it before
     * initArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var mOpenAccountType: OpenAccountType
    /**
     * Sent with every view model request and used as the account key for the fingerprint-login
     * settings in passwordModifySuccess.
     */
    private var mTradeAccountNumber: String? = null
    private var mOldPassword: String? = null

    override fun initViewModel() {
        mModifyTradePasswordViewModel = getFragmentViewModel(ModifyTradePasswordViewModel::class.java)
    }

    /**
     * Reads back the three keys that newInstance writes, so this dialog must be built through
     * newInstance for the type cast to succeed.
     */
    override fun initArguments() {
        val arguments = arguments
        mOpenAccountType = arguments?.getSerializable(key_open_account_type) as OpenAccountType
        mTradeAccountNumber = arguments.getString(key_trade_account_number)
        mOldPassword = arguments.getString(key_old_password)
    }

    override fun initView() {
        // Adjust-pan moves the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        when (mOpenAccountType) {
            OpenAccountType.FUTURES -> {
                binding.tvForceModifyPasswordTitle.text = StringUtils.getString(R.string.modify_futures_trade_password)
                val hintString = SpannableString(StringUtils.getString(R.string.enter_new_password_futures))
                // The futures hint is set to a fixed 9sp, converted to pixels; the false flag
                // means the size is already in pixels, not dp.
                val sizeSpan = AbsoluteSizeSpan(ConvertUtils.sp2px(9f), false)
                hintString.setSpan(sizeSpan, 0, hintString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.etForceModifyPasswordNewPassword.hint = hintString
            }
            else -> {
            }
        }
    }

    override fun initListener() {
        // The icon depends on two things: focus picks the selected or unselected set, and the
        // current flag picks the next state. For example, unmasked to masked while focused gives
        // selected_invisible.
        mBinding.ivForceModifyPasswordNewPasswordVisible.setOnClickListener {
            if (mBinding.etForceModifyPasswordNewPassword.isFocused) {
                if (mIsPwdVisible) {
                    mBinding.etForceModifyPasswordNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_selected_invisible)
                } else {
                    mBinding.etForceModifyPasswordNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_selected_visible)
                }
            } else {
                if (mIsPwdVisible) {
                    mBinding.etForceModifyPasswordNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_unselected_invisible)
                } else {
                    mBinding.etForceModifyPasswordNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_unselected_visible)
                }
            }
            // Changing the transformation method moves the caret, so it is put back at the end of
            // the current text.
            mBinding.etForceModifyPasswordNewPassword.setSelection(mBinding.etForceModifyPasswordNewPassword.text.length)
            // Flipped only after the icon and transformation are set, so the checks above still
            // read the old state.
            mIsPwdVisible = !mIsPwdVisible
        }

        // Same toggle logic as the new-password eye, using the confirm field and its own flag.
        mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setOnClickListener {
            if (mBinding.etForceModifyPasswordConfirmNewPassword.isFocused) {
                if (mIsConfirmPwdVisible) {
                    mBinding.etForceModifyPasswordConfirmNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_selected_invisible)
                } else {
                    mBinding.etForceModifyPasswordConfirmNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_selected_visible)
                }
            } else {
                if (mIsConfirmPwdVisible) {
                    mBinding.etForceModifyPasswordConfirmNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_unselected_invisible)
                } else {
                    mBinding.etForceModifyPasswordConfirmNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(R.drawable.trade_modify_password_unselected_visible)
                }
            }
            mBinding.etForceModifyPasswordConfirmNewPassword.setSelection(mBinding.etForceModifyPasswordConfirmNewPassword.text.length)
            mIsConfirmPwdVisible = !mIsConfirmPwdVisible
        }

        // Refreshes the eye icon on focus change so its selected/unselected look follows focus
        // while keeping the visible/masked state. Focusing either field also hides the mismatch
        // tip.
        mBinding.etForceModifyPasswordNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(if (mIsPwdVisible) R.drawable.trade_modify_password_selected_visible else R.drawable.trade_modify_password_selected_invisible)
                mBinding.tvForceModifyPasswordTips.visibility = View.INVISIBLE
                // The clear button appears on focus only if there is text to clear; losing focus
                // always hides it.
                if (mBinding.etForceModifyPasswordNewPassword.text.isNotEmpty()) mBinding.ivForceModifyPasswordNewPasswordClear.visibility = View.VISIBLE
            } else {
                mBinding.ivForceModifyPasswordNewPasswordVisible.setImageResource(if (mIsPwdVisible) R.drawable.trade_modify_password_unselected_visible else R.drawable.trade_modify_password_unselected_invisible)
                mBinding.ivForceModifyPasswordNewPasswordClear.visibility = View.GONE
            }
        }
        mBinding.etForceModifyPasswordConfirmNewPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(if (mIsConfirmPwdVisible) R.drawable.trade_modify_password_selected_visible else R.drawable.trade_modify_password_selected_invisible)
                mBinding.tvForceModifyPasswordTips.visibility = View.INVISIBLE
                if (mBinding.etForceModifyPasswordConfirmNewPassword.text.isNotEmpty()) mBinding.ivForceModifyPasswordConfirmNewPasswordClear.visibility = View.VISIBLE
            } else {
                mBinding.ivForceModifyPasswordConfirmNewPasswordVisible.setImageResource(if (mIsConfirmPwdVisible) R.drawable.trade_modify_password_unselected_visible else R.drawable.trade_modify_password_unselected_invisible)
                mBinding.ivForceModifyPasswordConfirmNewPasswordClear.visibility = View.GONE
            }
        }
        // Each edit re-runs checkButtonEnabled, which checks both fields, so typing in either one
        // can enable or disable the confirm button.
        mBinding.etForceModifyPasswordNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable) {
                checkButtonEnabled()
                // Shows the clear button whenever the field has text. The focus listener hides it
                // again when focus moves away.
                binding.ivForceModifyPasswordNewPasswordClear.visibility = if (p0.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        mBinding.etForceModifyPasswordConfirmNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable) {
                checkButtonEnabled()
                binding.ivForceModifyPasswordConfirmNewPasswordClear.visibility = if (p0.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        mBinding.ivForceModifyPasswordNewPasswordClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this clear button and
            // disables confirm again.
            mBinding.etForceModifyPasswordNewPassword.setText("")
        }
        mBinding.ivForceModifyPasswordConfirmNewPasswordClear.setOnClickListener {
            mBinding.etForceModifyPasswordConfirmNewPassword.setText("")
        }
        mBinding.tvForceModifyPasswordCancel.setOnClickListener {
            dismiss()
        }
        // Sends a request only if both entries match. The result comes back through the LiveData
        // observed in initObserver, not from these calls.
        mBinding.tvForceModifyPasswordConfirm.setOnClickListener {
            if (checkButtonState()) {
                when (mOpenAccountType) {
                    // Futures goes through a login call that carries the old and new password,
                    // with the flag set to true; its reply is handled by the mFuturesLoginSuccess
                    // observer.
                    OpenAccountType.FUTURES -> mModifyTradePasswordViewModel.loginFuturesAccount(
                        mTradeAccountNumber, mOldPassword, true, mBinding.etForceModifyPasswordNewPassword.text.toString()
                    )
                    OpenAccountType.SECURITIES -> mModifyTradePasswordViewModel.modifySecuritiesPassword(
                        mTradeAccountNumber, mOldPassword, mBinding.etForceModifyPasswordNewPassword.text.toString()
                    )
                    // Fund accounts use the same securities password call as SECURITIES.
                    OpenAccountType.FUND -> mModifyTradePasswordViewModel.modifySecuritiesPassword(
                        mTradeAccountNumber, mOldPassword, mBinding.etForceModifyPasswordNewPassword.text.toString()
                    )
                    // Forex uses the MT5 password call, passing true as its last argument.
                    OpenAccountType.FOREX -> mModifyTradePasswordViewModel.modifyMt5Password(
                        mTradeAccountNumber, mOldPassword, mBinding.etForceModifyPasswordNewPassword.text.toString(), true
                    )
                    else -> {}
                }
            }
        }
        // Drops '=', '|', newline and backslash input
        val specialCharFilter = InputFilter { source, _, _, _, _, _ ->
            if (source == "=" || source == "|" || source == "\n" || source == "\\") {
                // An InputFilter that returns empty text drops the typed input; returning null
                // keeps it unchanged.
                return@InputFilter ""
            }
            null
        }
        // Character filtering comes first, then the maximum length. Together with
        // checkButtonEnabled this gives futures 8–16 characters, forex 6–16, and securities or
        // fund 6–15.
        when (mOpenAccountType) {
            OpenAccountType.FUTURES, OpenAccountType.FOREX -> {
                val lengthFilter = InputFilter.LengthFilter(16)
                mBinding.etForceModifyPasswordNewPassword.filters = arrayOf(specialCharFilter, lengthFilter)
                mBinding.etForceModifyPasswordConfirmNewPassword.filters = arrayOf(specialCharFilter, lengthFilter)
            }
            OpenAccountType.SECURITIES, OpenAccountType.FUND -> {
                val lengthFilter = InputFilter.LengthFilter(15)
                mBinding.etForceModifyPasswordNewPassword.filters = arrayOf(specialCharFilter, lengthFilter)
                mBinding.etForceModifyPasswordConfirmNewPassword.filters = arrayOf(specialCharFilter, lengthFilter)
            }
            else -> {}
        }
    }

    /**
     * Both fields must reach the minimum: 8 for futures, 6 for every other type. For example, 7
     * and 9 characters on a futures account keep confirm disabled, while the same input on
     * securities enables it.
     */
    private fun checkButtonEnabled() {
        when (mOpenAccountType) {
            OpenAccountType.FUTURES -> {
                mBinding.tvForceModifyPasswordConfirm.isEnabled =
                    mBinding.etForceModifyPasswordNewPassword.text.length >= 8 && mBinding.etForceModifyPasswordConfirmNewPassword.text.length >= 8
            }
            else -> {
                mBinding.tvForceModifyPasswordConfirm.isEnabled =
                    mBinding.etForceModifyPasswordNewPassword.text.length >= 6 && mBinding.etForceModifyPasswordConfirmNewPassword.text.length >= 6
            }
        }
    }

    /**
     * Compares the two entries only when both have text. A mismatch shows the tip and stops the
     * request; any other case hides the tip and returns true.
     */
    private fun checkButtonState(): Boolean {
        if (mBinding.etForceModifyPasswordNewPassword.text.isNotEmpty() && mBinding.etForceModifyPasswordConfirmNewPassword.text.isNotEmpty()) {
            if (!StringUtils.equals(mBinding.etForceModifyPasswordNewPassword.text, mBinding.etForceModifyPasswordConfirmNewPassword.text)) {
                mBinding.tvForceModifyPasswordTips.visibility = View.VISIBLE
                return false
            }
        }
        mBinding.tvForceModifyPasswordTips.visibility = View.INVISIBLE
        return true
    }

    override fun initObserver() {
        mModifyTradePasswordViewModel.run {
            // A SUCCESSED login reply on futures starts a logout first, and the dialog finishes
            // only in the mFuturesLogoutSuccess observer.
            mFuturesLoginSuccess.observe(this@ForceModifyPasswordInputDialog) { usrLoginRsp ->
                if (usrLoginRsp.ret.code == TreadeRetCode.SUCCESSED) {
                    mModifyTradePasswordViewModel.logoutFuturesAccount()
                } else {
                    passwordModifySuccess()
                }
            }
            // Ends the futures path that a successful login started with logoutFuturesAccount.
            mFuturesLogoutSuccess.observe(this@ForceModifyPasswordInputDialog) {
                passwordModifySuccess()
            }
            mModSecuritiesPwdSuccess.observe(this@ForceModifyPasswordInputDialog) {
                passwordModifySuccess()
            }
            mModMt5PwdSuccess.observe(this@ForceModifyPasswordInputDialog) {
                passwordModifySuccess()
            }
            mErrorMessage.observe(this@ForceModifyPasswordInputDialog) {
                // The keyboard is hidden before the toast so the message is not covered. mContext
                // is cast to Activity, so it must be one.
                KeyboardUtils.hideSoftInputByToggle(mContext as Activity)
                MToast.makeShort(it)
            }
        }
    }

    /**
     * If fingerprint trade login is bound for this account, the stored password is replaced with
     * the new one so that later fingerprint logins use it. Securities maps to the "STOCK" key,
     * while the other types use their own names. The new value is read from the field, so it must
     * still hold the submitted text when this runs.
     */
    private fun passwordModifySuccess() {
        when (mOpenAccountType) {
            OpenAccountType.FUTURES -> if (SettingConfig.getBindFingerprintTradeLogin("FUTURES", mTradeAccountNumber))
                SettingConfig.putEncryptFingerprintTradeAccount("FUTURES", mTradeAccountNumber, mBinding.etForceModifyPasswordNewPassword.text.toString())
            OpenAccountType.SECURITIES -> if (SettingConfig.getBindFingerprintTradeLogin("STOCK", mTradeAccountNumber))
                SettingConfig.putEncryptFingerprintTradeAccount("STOCK", mTradeAccountNumber, mBinding.etForceModifyPasswordNewPassword.text.toString())
            OpenAccountType.FUND -> if (SettingConfig.getBindFingerprintTradeLogin("FUND", mTradeAccountNumber))
                SettingConfig.putEncryptFingerprintTradeAccount("FUND", mTradeAccountNumber, mBinding.etForceModifyPasswordNewPassword.text.toString())
            OpenAccountType.FOREX -> if (SettingConfig.getBindFingerprintTradeLogin("FOREX", mTradeAccountNumber))
                SettingConfig.putEncryptFingerprintTradeAccount("FOREX", mTradeAccountNumber, mBinding.etForceModifyPasswordNewPassword.text.toString())
            else -> {}
        }
        // Runs for every account type after the settings step, then closes the dialog.
        MToast.makeShort(StringUtils.getString(R.string.modify_trade_password_successfully_des))
        dismiss()
    }

    override fun getLayoutId(): Int = R.layout.dialog_force_modify_password

    companion object {
        /**
         * These keys link newInstance to initArguments; renaming one side only would make
         * initArguments read missing values.
         */
        private const val key_open_account_type: String = "key_open_account_type"
        private const val key_trade_account_number: String = "key_trade_account_number"
        private const val key_old_password: String = "key_old_password"

        @JvmStatic
        fun newInstance(openAccountType: OpenAccountType, tradeAccountNumber: String, oldPassword: String): ForceModifyPasswordInputDialog {
            val bundle = Bundle()
            bundle.putSerializable(key_open_account_type, openAccountType)
            bundle.putString(key_trade_account_number, tradeAccountNumber)
            bundle.putString(key_old_password, oldPassword)
            val dialog = ForceModifyPasswordInputDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
