/*
 * Shows a form for changing the password of the first forex trade account, with old, new and
 * confirm fields, and sends the change through ModifyTradePasswordViewModel. Each field's text
 * watcher re-evaluates the submit button, and its focus listener shows or hides the clear icon and
 * the field's warning text. Submitting shows a wait dialog and calls the view model. A success
 * result may first update the stored fingerprint password and log the forex account out. The
 * activity then opens the success screen and finishes. init runs initView before the listener and
 * observer setup, because those read mMt5Account and mLoadingDialog, which initView assigns.
 */
package com.cyvavan.trade.ui.activity.forex

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.SimpleTextWatcher
import com.cyvavan.databinding.ActivityModifyMt5PasswordBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.utils.DialogUtil
import com.cyvavan.trade.bean.TradeMultipleAccountItem
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.viewmodel.ModifyTradePasswordViewModel
import com.selnerex.common.config.SettingConfig
import com.selnerex.common.utils.MToast
import com.selnerex.common.utils.MatchUtils
import kotlin.jvm.JvmStatic

/**
 * @Description: 修改MT5交易密码
 */
class ModifyMt5PasswordActivity : XActivity<ActivityModifyMt5PasswordBinding>(),
    View.OnClickListener {
    /**
     * Account whose number is shown and sent; assigned in initView from the first entry of the
     * account list.
     */
    private lateinit var mMt5Account: TradeMultipleAccountItem
    /**
     * Each visibility flag starts false, meaning the field is masked; the matching HideShow method
     * flips it after swapping the transformation method.
     */
    private var mOldPwdVisible = false
    private var mNewPwdVisible = false
    private var mConfirmNewPwdVisible = false
    /**
     * Tracks the radio group; true selects the master password. It is passed inverted to
     * modifyMt5Password and gates the fingerprint update.
     */
    private var mIsMasterPassword = true
    private lateinit var mModifyTradePasswordViewModel: ModifyTradePasswordViewModel
    private lateinit var mLoadingDialog: DialogUtil


    override fun getLayoutId(): Int
        = R.layout.activity_modify_mt5_password

    override fun initViewModel() {
        mModifyTradePasswordViewModel = getActivityViewModel(ModifyTradePasswordViewModel::class.java)
    }

    override fun init() {
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        mLoadingDialog = DialogUtil(this)

        // Index 0 requires at least one account in the list, otherwise this throws; the cast
        // assumes that element is a TradeMultipleAccountItem.
        mMt5Account = AccountUtil.getMultipleForexAccount()[0] as TradeMultipleAccountItem
        binding.includeTitle.tvNavTitle.setText(R.string.modify_foreign_exchange_trade_password)
        binding.etModifyMt5PasswordOldPassword.setHint(R.string.please_enter_master_password)
        binding.tvModifyMt5PasswordLoginName.text = mMt5Account.tradeAccountNumber
        // The span covers the whole hint, from 0 to its length. With dip set to false, the size
        // sp2px(11f) is read as pixels, so the hint renders at 11sp whatever the field's text
        // size.
        val hint = SpannableString(StringUtils.getString(R.string.mt5_password_rule))
        //设置文本大小
        hint.setSpan(AbsoluteSizeSpan(ConvertUtils.sp2px(11f), false),
            0, hint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.etModifyMt5PasswordNewPassword.hint = hint
    }

    private fun initListener() {
        // One 800 ms global debounce covers all eight views, so a second tap on any of them within
        // that window is dropped, not just a repeat on the same view.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(
            binding.includeTitle.ivNavBack, binding.btModifyMt5PasswordSubmit,
            binding.ivModifyMt5PasswordOldPasswordVisible, binding.ivModifyMt5PasswordNewPasswordVisible,
            binding.ivModifyMt5PasswordConfirmNewPasswordVisible, binding.ivModifyMt5PasswordOldPasswordClear,
            binding.ivModifyMt5PasswordNewPasswordClear, binding.ivModifyMt5PasswordConfirmNewPasswordClear
        ), 800, this)


        binding.etModifyMt5PasswordOldPassword.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                // The clear icon follows the text, so clearing a field through onClick hides its
                // own icon.
                binding.ivModifyMt5PasswordOldPasswordClear.visibility = if(s.isNotEmpty()) View.VISIBLE else View.GONE

                modifyButtonState()
            }

        })
        // 交变旧密码输入框焦点处理
        binding.etModifyMt5PasswordOldPassword.onFocusChangeListener  = View.OnFocusChangeListener { view, focus: Boolean ->
            if (focus) {
                if (binding.etModifyMt5PasswordOldPassword.text.isNotEmpty()) {
                    binding.ivModifyMt5PasswordOldPasswordClear.visibility = View.VISIBLE
                }
                // Re-checks the new and confirm fields for a mismatch when focus moves here, so
                // leaving the confirm field shows the warning at once.
                modifyPasswordWarningTips()
                binding.tvOldMt5PasswordWarning.visibility=View.INVISIBLE
            } else {
                binding.ivModifyMt5PasswordOldPasswordClear.visibility = View.GONE
                // On blur, only a leading or trailing space raises the old-password warning; inner
                // spaces and length are not checked here.
                if (binding.etModifyMt5PasswordOldPassword.text.toString().startsWith(" ") || binding.etModifyMt5PasswordOldPassword.text.toString().endsWith(" ")) {
                    binding.tvOldMt5PasswordWarning.visibility=View.VISIBLE
                } else {
                    binding.tvOldMt5PasswordWarning.visibility=View.INVISIBLE
                }
            }
        }


        binding.etModifyMt5PasswordNewPassword.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                binding.ivModifyMt5PasswordNewPasswordClear.visibility = if(s.isNotEmpty()) View.VISIBLE else View.GONE
                modifyButtonState()
            }

        })
        // 交变新密码输入框焦点处理
        binding.etModifyMt5PasswordNewPassword.onFocusChangeListener  = View.OnFocusChangeListener { view, focus: Boolean ->
            if (focus) {
                if (binding.etModifyMt5PasswordNewPassword.text.isNotEmpty()) {
                    binding.ivModifyMt5PasswordNewPasswordClear.visibility = View.VISIBLE
                }
                binding.tvModifyMt5PasswordWarning.visibility=View.INVISIBLE
                binding.tvModifyMt5PasswordRuleWarning.visibility = View.INVISIBLE
            } else {
                binding.ivModifyMt5PasswordNewPasswordClear.visibility = View.GONE
                // An empty field never shows the rule warning; the warning stays up after blur
                // until this field is focused again.
                if (binding.etModifyMt5PasswordNewPassword.text.toString().isNotEmpty()) {
                    if (!MatchUtils.checkMt5Password(binding.etModifyMt5PasswordNewPassword.text.toString())) {
                        binding.tvModifyMt5PasswordRuleWarning.visibility=View.VISIBLE
                    }
                }
            }
        }
        binding.etModifyMt5PasswordConfirmNewPassword.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                binding.ivModifyMt5PasswordConfirmNewPasswordClear.visibility = if(s.isNotEmpty()) View.VISIBLE else View.GONE
                modifyButtonState()
            }

        })
        // 交变确认密码输入框焦点处理
        binding.etModifyMt5PasswordConfirmNewPassword.onFocusChangeListener  = View.OnFocusChangeListener { view, focus: Boolean ->
            if (focus) {
                if (binding.etModifyMt5PasswordConfirmNewPassword.text.isNotEmpty()) {
                    binding.ivModifyMt5PasswordConfirmNewPasswordClear.visibility = View.VISIBLE
                }
                binding.tvModifyMt5PasswordWarning.visibility=View.INVISIBLE
            } else {
                // Unlike the new field, the confirm field runs no rule check on blur; a mismatch
                // is reported when the old field gains focus or on submit.
                binding.ivModifyMt5PasswordConfirmNewPasswordClear.visibility = View.GONE
            }
        }
        // 密码修改选择监听
        binding.rgModifyMt5PasswordType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_modify_mt5_password_master_password -> {
                    mIsMasterPassword = true
                }
                R.id.rb_modify_mt5_password_modify_read_only_password -> {
                    mIsMasterPassword = false
                }
            }
        }
        // Returning "" drops the inserted text, and null accepts it unchanged. The same filter
        // instance is shared by the new and confirm fields.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == "=" || source == "|" || source == "\n" || source == "\\")
                "" else null
        }
        binding.etModifyMt5PasswordNewPassword.filters = arrayOf(filter)
        binding.etModifyMt5PasswordConfirmNewPassword.filters = arrayOf(filter)
    }

    /**
     * Returns true, and shows the warning, only when both new and confirm fields are non-empty and
     * differ. If either is empty it hides the warning and returns false. For example, "abc123"
     * against "abc124" returns true, while "abc123" against an empty field returns false.
     */
    private fun modifyPasswordWarningTips(): Boolean {
        var isWarning = false
        if (!TextUtils.isEmpty(binding.etModifyMt5PasswordNewPassword.text) &&
            !TextUtils.isEmpty(binding.etModifyMt5PasswordConfirmNewPassword.text)) {
            if (!binding.etModifyMt5PasswordNewPassword.text.toString()
                    .equals(binding.etModifyMt5PasswordConfirmNewPassword.text.toString())) {
                isWarning = true
                binding.tvModifyMt5PasswordWarning.visibility = View.VISIBLE
            } else {
                binding.tvModifyMt5PasswordWarning.visibility = View.INVISIBLE
            }
        } else {
            binding.tvModifyMt5PasswordWarning.visibility = View.INVISIBLE
        }
        return isWarning
    }
    /**
     * Needs more than 5 characters in every field, so 6 is the minimum; "abc12" keeps the button
     * disabled. Both new entries must also pass checkMt5Password, but their equality is checked
     * only on submit.
     */
    private fun modifyButtonState() {
        binding.btModifyMt5PasswordSubmit.isEnabled =
            (binding.etModifyMt5PasswordOldPassword.text.length > 5
                    && binding.etModifyMt5PasswordNewPassword.text.length > 5
                    && binding.etModifyMt5PasswordConfirmNewPassword.text.length > 5
                    && MatchUtils.checkMt5Password(binding.etModifyMt5PasswordNewPassword.text.toString())
                    && MatchUtils.checkMt5Password(binding.etModifyMt5PasswordConfirmNewPassword.text.toString()))
    }

    private fun initObserver() {
        // The new password is read from its field here, before modifyPasswordSuccess finishes the
        // activity. The fingerprint copy is updated only when the master password was changed and
        // fingerprint trade login is bound for this account.
        mModifyTradePasswordViewModel.mModMt5PwdSuccess.observe(this) {
            if (mIsMasterPassword && SettingConfig.getBindFingerprintTradeLogin("FOREX",
                    mMt5Account.tradeAccountNumber)) {
                SettingConfig.putEncryptFingerprintTradeAccount("FOREX",
                    mMt5Account.tradeAccountNumber,
                    binding.etModifyMt5PasswordNewPassword.text.toString())
            }
            // When a forex session is active, the success screen waits for the logout result
            // instead of opening right away.
            if (TradeDataDepository.getInstance().isForexLogin) {
                mModifyTradePasswordViewModel.logoutForexAccount()
            } else {
                modifyPasswordSuccess()
            }

        }

        // The emitted Boolean is ignored, so any logout emission leads to the success screen.
        mModifyTradePasswordViewModel.mLogoutForexAccount.observe(this) { isLogoutForexAccount: Boolean? ->
            modifyPasswordSuccess()
        }

        // Errors only close the wait dialog and toast the message; field contents and flags are
        // left as they were.
        mModifyTradePasswordViewModel.mErrorMessage.observe(this) { msg: String? ->
            mLoadingDialog.dismissWaitDialog()
            MToast.makeShort(msg)
        }
    }

    /**
     * Dismisses the wait dialog before finish so the dialog does not outlive its activity window.
     */
    private fun modifyPasswordSuccess() {
        ModifyMt5PasswordSuccessActivity.start(this)
        mLoadingDialog.dismissWaitDialog()
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_modify_mt5_password_submit -> {
                // A mismatch leaves the warning visible and sends nothing. The button's enabled
                // state already requires all three fields to hold at least 6 characters.
                if (!modifyPasswordWarningTips()) {
                    mModifyTradePasswordViewModel.modifyMt5Password(mMt5Account.tradeAccountNumber,
                        binding.etModifyMt5PasswordOldPassword.text.toString(),
                        binding.etModifyMt5PasswordNewPassword.text.toString(),
                        !mIsMasterPassword)
                    // The dialog is shown after the call is issued and is dismissed only by the
                    // success path or the error observer.
                    mLoadingDialog.showWaitDialog(false,
                        StringUtils.getString(R.string.trade_password_is_modifying_please_wait))
                }
            }
            R.id.iv_nav_back -> finish()
            R.id.iv_modify_mt5_password_confirm_new_password_clear -> binding.etModifyMt5PasswordConfirmNewPassword.setText(
                "")
            R.id.iv_modify_mt5_password_confirm_new_password_visible -> confirmNewPwdHideShow()
            R.id.iv_modify_mt5_password_new_password_clear -> binding.etModifyMt5PasswordNewPassword.setText(
                "")
            R.id.iv_modify_mt5_password_new_password_visible -> newPswHideShow()
            R.id.iv_modify_mt5_password_old_password_clear -> binding.etModifyMt5PasswordOldPassword.setText(
                "")
            R.id.iv_modify_mt5_password_old_password_visible -> oldPswHideShow()
            else -> {}
        }
    }

    /**
     * If the field is currently visible, it is masked again with the invisible icon; otherwise
     * HideReturnsTransformationMethod shows plain text with the visible icon. All three carets are
     * then moved to the end of their text before the flag is flipped.
     */
    private fun oldPswHideShow() {
        if (mOldPwdVisible) {
            val instance = PasswordTransformationMethod.getInstance()
            binding.etModifyMt5PasswordOldPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordOldPasswordVisible.setImageResource(R.drawable.com_ico_invisible)
        } else {
            val instance = HideReturnsTransformationMethod.getInstance()
            binding.etModifyMt5PasswordOldPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordOldPasswordVisible.setImageResource(R.drawable.com_ico_visible)
        }
        binding.etModifyMt5PasswordOldPassword.setSelection(binding.etModifyMt5PasswordOldPassword.text.length)
        binding.etModifyMt5PasswordNewPassword.setSelection(binding.etModifyMt5PasswordNewPassword.text.length)
        binding.etModifyMt5PasswordConfirmNewPassword.setSelection(binding.etModifyMt5PasswordConfirmNewPassword.text.length)
        mOldPwdVisible = !mOldPwdVisible
    }

    /**
     * Same toggle as oldPswHideShow, applied to the new-password field and its flag.
     */
    private fun newPswHideShow() {
        if (mNewPwdVisible) {
            val instance = PasswordTransformationMethod.getInstance()
            binding.etModifyMt5PasswordNewPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordNewPasswordVisible.setImageResource(R.drawable.com_ico_invisible)
        } else {
            val instance = HideReturnsTransformationMethod.getInstance()
            binding.etModifyMt5PasswordNewPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordNewPasswordVisible.setImageResource(R.drawable.com_ico_visible)
        }
        binding.etModifyMt5PasswordOldPassword.setSelection(binding.etModifyMt5PasswordOldPassword.text.length)
        binding.etModifyMt5PasswordNewPassword.setSelection(binding.etModifyMt5PasswordNewPassword.text.length)
        binding.etModifyMt5PasswordConfirmNewPassword.setSelection(binding.etModifyMt5PasswordConfirmNewPassword.text.length)
        mNewPwdVisible = !mNewPwdVisible
    }

    /**
     * Same toggle as oldPswHideShow, applied to the confirm field and its flag.
     */
    private fun confirmNewPwdHideShow() {
        if (mConfirmNewPwdVisible) {
            val instance = PasswordTransformationMethod.getInstance()
            binding.etModifyMt5PasswordConfirmNewPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordConfirmNewPasswordVisible.setImageResource(R.drawable.com_ico_invisible)
        } else {
            val instance = HideReturnsTransformationMethod.getInstance()
            binding.etModifyMt5PasswordConfirmNewPassword.transformationMethod = instance
            binding.ivModifyMt5PasswordConfirmNewPasswordVisible.setImageResource(R.drawable.com_ico_visible)
        }
        binding.etModifyMt5PasswordOldPassword.setSelection(binding.etModifyMt5PasswordOldPassword.text.length)
        binding.etModifyMt5PasswordNewPassword.setSelection(binding.etModifyMt5PasswordNewPassword.text.length)
        binding.etModifyMt5PasswordConfirmNewPassword.setSelection(binding.etModifyMt5PasswordConfirmNewPassword.text.length)
        mConfirmNewPwdVisible = !mConfirmNewPwdVisible
    }

    companion object {
        /**
         * Passes no extras; the account is chosen inside initView instead.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyMt5PasswordActivity::class.java))
        }
    }
}
