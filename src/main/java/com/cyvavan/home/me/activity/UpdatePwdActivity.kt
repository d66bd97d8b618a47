/*
 * Runs the change-password screen, which has three password boxes: old, new and repeated. Each box
 * gets the same setup: 13sp text, copy and paste blocked, a text watcher, and a focus listener
 * that controls its clear icon. Every edit in any box goes through pwdTextWatcher into
 * initConfirmButton, which enables the confirm button only while all three boxes hold text. The
 * confirm click, debounced to 1500 ms, takes focus away from the inputs and hides the keyboard.
 */
package com.cyvavan.home.me.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.databinding.ActivityUpdatePwdBinding
import com.cyvavan.home.ui.helper.LoginHelper
import com.cyvavan.home.ui.widget.RuleInputBoxWidget

/**
 * 修改密码
 */
class UpdatePwdActivity : XActivity<ActivityUpdatePwdBinding>() {

    override fun init() {
        super.init()
        initOldPwdInput()
        initNewPwdInput()
        initPwdAgainInput()
        // Called once before any typing, so the button's enabled state and dimming already match
        // the boxes' contents.
        initConfirmButton()

        ClickUtils.applySingleDebouncing(
            binding.btnConfirm, 1500
        ) {
            if (it == binding.btnConfirm){
                loseFocus()
            }
        }
    }


    /**
     * 初始化旧密码输入框
     */
    private fun initOldPwdInput(){
        val input = binding.oldPasswordInput.getInput()
        input.textSize = 13f //设置密码字体大小为 13
        //禁用复制粘贴
        LoginHelper.getInstances().disableCopyAndPaste(input)
        input.addTextChangedListener(pwdTextWatcher(binding.oldPasswordInput))
        // The clear icon shows only while this box has focus and holds text. When focus leaves,
        // the icon is hidden even if text remains.
        input.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.oldPasswordInput.setClearImgState(!TextUtils.isEmpty(binding.oldPasswordInput.getInputString()))
                } else {
                    binding.oldPasswordInput.setClearImgState(false)
                }
            }
    }


    /**
     * 初始化新密码输入框
     */
    private fun initNewPwdInput(){
        val input = binding.newPasswordInput.getInput()
        input.textSize = 13f //设置密码字体大小为 13
        //禁用复制粘贴
        LoginHelper.getInstances().disableCopyAndPaste(input)
        input.addTextChangedListener(pwdTextWatcher(binding.newPasswordInput))
        // Same focus rule as the old-password box, applied to the new-password box.
        input.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.newPasswordInput.setClearImgState(!TextUtils.isEmpty(binding.newPasswordInput.getInputString()))
                } else {
                    binding.newPasswordInput.setClearImgState(false)
                }
            }
    }


    /**
     * 初始化再次输入密码框
     */
    private fun initPwdAgainInput(){
        val input = binding.passwordAgainInput.getInput()
        input.textSize = 13f //设置密码字体大小为 13
        //禁用复制粘贴
        LoginHelper.getInstances().disableCopyAndPaste(input)
        input.addTextChangedListener(pwdTextWatcher(binding.passwordAgainInput))
        // Same focus rule again, applied to the repeat box.
        input.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.passwordAgainInput.setClearImgState(!TextUtils.isEmpty(binding.passwordAgainInput.getInputString()))
                } else {
                    binding.passwordAgainInput.setClearImgState(false)
                }
            }
    }

    /**
     * 输入变化时更新清除按钮与确认按钮状态
     */
    private fun pwdTextWatcher(pwdView: RuleInputBoxWidget): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit refreshes this box's clear icon and then re-checks all three boxes, so
                // typing into or emptying any field updates the confirm button at once.
                pwdView.setClearImgState(!TextUtils.isEmpty(pwdView.getInputString()))
                initConfirmButton()
            }
        }
    }

    /**
     * 判断输入框内容 更新确认修改按钮状态
     */
    fun initConfirmButton(){
        // Only emptiness is checked here, not content. For example, a new password and a repeat
        // that differ still enable the button.
        val enabled = binding.newPasswordInput.getInputString().isNotEmpty()
                && binding.oldPasswordInput.getInputString().isNotEmpty()
                && binding.passwordAgainInput.getInputString().isNotEmpty()
        binding.btnConfirm.setEnabled(enabled)
        if (enabled) {
            // 255 is full opacity. The disabled branch uses 153, which is 60% of 255, to show the
            // button dimmed.
            binding.btnConfirm.getBackground().setAlpha(255)
            binding.btnConfirm.setEnabled(true)
        } else {
            binding.btnConfirm.getBackground().setAlpha(153)
            binding.btnConfirm.setEnabled(false)
        }
    }


    /**
     * 清除输入框焦点
     */
    private fun loseFocus() {
        // Making the root container focusable lets it take focus away from the active input. That
        // input's focus listener then hides its clear icon.
        binding.llRoot.setFocusable(true)
        binding.llRoot.setFocusableInTouchMode(true)
        binding.llRoot.requestFocus()
        //隐藏键盘
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_update_pwd
    }
}
