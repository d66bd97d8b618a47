/*
 * Shows a login prompt as a dialog fragment: the confirm button opens LoginCodeActivity, and the
 * cancel button clears LoginSourceDataManager, reports BUTTON_NEGATIVE to the dismiss listener and
 * closes. While the dialog is visible it is registered with BusUtils, and it sets the
 * CmccLoginHelper dialog transparency to false. receiveLoginFromDialog and
 * receiveFinishFromLoginCode only set flags. onResume reads those flags when the fragment resumes
 * after the login screen and either dismisses and reports success, or just dismisses. showDialog
 * attaches the fragment to the current top activity.
 */
package com.cyvavan.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.databinding.DialogCyvavanLoginBinding
import com.cyvavan.home.me.activity.LoginCodeActivity
import com.cyvavan.home.model.LoginSourceDataManager
import com.cyvavan.home.ui.helper.CmccLoginHelper

/**
 * EDDID登录弹窗
 */
class CyvavanLoginDialog() : BaseDialogFragment<DialogCyvavanLoginBinding>() {

    /**
     * Ignores the context and delegates to the no-argument constructor, which the fragment
     * framework needs to recreate the fragment.
     */
    constructor(context: Context) : this()

    private var dismissListener: DialogInterface.OnClickListener? = null
    private var loginListener: Listener? = null

    /**
     * Set by receiveLoginFromDialog and checked in onResume; once set, it is never cleared here.
     */
    private var loginFromDialog = false
    private var backFromLogin = false

    override fun getLayoutId(): Int = R.layout.dialog_cyvavan_login

    override fun initView() {
        // Registration is tied to show and dismiss, so this fragment is on the bus only while the
        // dialog is visible; the transparency flag is false while shown and true again after
        // dismissal.
        dialog?.setOnShowListener { CmccLoginHelper.getInstance().setDialogTransparent(false); BusUtils.register(this) }
        dialog?.setOnDismissListener { CmccLoginHelper.getInstance().setDialogTransparent(true); BusUtils.unregister(this) }
    }

    override fun initListener() {
        val confirmListener = object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                LoginCodeActivity.start(mContext)
            }
        }
        confirmListener.setMinIntervalTime(1000L)
        binding.btnConfirm.setOnClickListener(confirmListener)
        val cancelListener = object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(view: View) {
                LoginSourceDataManager.getInstance().clear()
                // Runs before dismiss(), so the listener receives this dialog with the negative
                // button constant.
                dismissListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
        cancelListener.setMinIntervalTime(1000L)
        binding.btnCancel.setOnClickListener(cancelListener)
    }

    fun setLoginStateListener(listener: Listener) {
        this.loginListener = listener
    }

    /**
     * Wraps the lambda in a Listener and replaces any listener set earlier.
     */
    fun setLoginStateListener(success: (() -> Unit)) {
        this.loginListener = object : Listener {
            override fun onSuccess() = success()
        }
    }

    fun setDismissListener(dismissListener: DialogInterface.OnClickListener) {
        this.dismissListener = dismissListener
    }

    /**
     * 未添加时添加到顶部 Activity 中显示
     */
    fun showDialog() {
        // Without this guard, a second call would add the same fragment to the manager again.
        if (isAdded) return
        val topActivity = ActivityUtils.getTopActivity()
        // Requires the top activity to be a FragmentActivity; it also supplies the fragment tag
        // through its simple class name.
        val fragmentActivity = topActivity as FragmentActivity
        fragmentActivity.supportFragmentManager.beginTransaction()
                .add(this, topActivity.javaClass.simpleName)
                .commitNowAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // A reported login wins over a plain return. onSuccess is posted to the main handler, so
        // it runs after this onResume has finished.
        if (loginFromDialog) {
            dismiss()
            ThreadUtils.getMainHandler().post { loginListener?.onSuccess() }
        } else if (backFromLogin) {
            dismiss()
        }
    }

    fun receiveLoginFromDialog() {
        loginFromDialog = true
    }

    fun receiveFinishFromLoginCode() {
        backFromLogin = true
    }

    /**
     * 使用时请判空
     */
    interface Listener {
        fun onSuccess()
    }

}
