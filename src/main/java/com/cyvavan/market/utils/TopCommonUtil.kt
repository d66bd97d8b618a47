package com.cyvavan.market.utils

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/** The running Application. */
fun getApp(): Application = Utils.getApp()

/** Whether this is a debug build. */
fun isDebug(): Boolean = AppUtils.isAppDebug()
