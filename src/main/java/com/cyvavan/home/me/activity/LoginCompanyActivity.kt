/*
 * Provides enterprise login by reusing LoginCodeActivity, launched with the extra ENTERPRISE set
 * to true. After login it unwinds the back stack: first to the one-tap auth screen if one exists,
 * then back through LoginCodeActivity or, failing that, by finishing itself.
 */
package com.cyvavan.home.me.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.cmic.sso.sdk.view.LoginAuthActivity
import com.cyvavan.home.ui.helper.CmccLoginHelper

/**
 * 企业登陆
 */
class LoginCompanyActivity : LoginCodeActivity() {

    companion object {
        @JvmStatic
        fun startEnterprise(context: Context) {
            Intent(context, LoginCompanyActivity::class.java).let {
                it.putExtra("ENTERPRISE", true)
                context.startActivity(it)
            }
        }

    }

    override fun finishLoginActivity() {
        if (ActivityUtils.isActivityExistsInStack(LoginAuthActivity::class.java)) {
            ActivityUtils.finishToActivity(LoginAuthActivity::class.java, false)
            // Ends the one-tap login flow once the activities above its screen are closed.
            CmccLoginHelper.getInstance().finishLogin()
        }

        if (ActivityUtils.isActivityExistsInStack(LoginCodeActivity::class.java)) {
            // Passing true also finishes LoginCodeActivity itself.
            ActivityUtils.finishToActivity(LoginCodeActivity::class.java, true)
        } else {
            finish()
        }
    }
}
