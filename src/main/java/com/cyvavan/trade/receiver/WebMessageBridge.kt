package com.cyvavan.trade.receiver

import androidx.lifecycle.MutableLiveData

/**
 * Messages from the web pages to the native screens: true hides the web title bar, false shows it.
 */
object WebMessageBridge {

    val hideNaviLiveData = MutableLiveData<Boolean>()
}
