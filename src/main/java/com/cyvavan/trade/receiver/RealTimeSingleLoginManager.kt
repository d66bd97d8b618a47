/*
 * Polls the server while the app is in the foreground to learn whether the account has been used
 * on a new device, and can run the same request on demand. register installs an app-status
 * listener: onForeground starts loop and keeps its Disposable in mDisposable, and onBackground
 * disposes it. Each tick calls query with "TIMER", which posts the device ID, platform, type and
 * app version as JSON and passes any non-null data to a callback on the main thread. A reply with
 * new device access and a sub stores that sub in market, stops the loop, removes the listener and
 * calls queryRemainingTimes.
 */
package com.cyvavan.trade.receiver

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.base.http.RetrofitOkhttpClient
import com.cyvavan.home.api.UserService
import com.cyvavan.home.bean.User
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.viewmodel.BmpViewModel
import com.cyvavan.trade.bean.RealTimeSingleLoginEntity
import com.selnerex.common.utils.NetHelper
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody

object RealTimeSingleLoginManager {
    //query(RealTimeSingleLoginEntity: type TIMER) 每20s后调用一次，查看用户是否使用了新的设备，如果使用了，就立马同步登录次数
    //query(RealTimeSingleLoginEntity: type MANUAL) 如果用户手动挤号了，也需要请求登录次数
    var market: User.MarketBean = User.MarketBean()

    /**
     * Set on each foreground, and disposed on background and by squeeze.
     */
    var mDisposable: Disposable? = null

    /**
     * Seconds between ticks and before the first one; it is read only when the app comes to the
     * foreground.
     */
    var mLoopLong = 20L

    fun query(type: String, block: (RealTimeSingleLoginEntity) -> Unit) {
        val hashMap: MutableMap<String, String> = mutableMapOf()
        val deviceId = DeviceUtils.getUniqueDeviceId()
        hashMap["deviceId"] = deviceId
        hashMap["platform"] = "Android"
        hashMap["refresh"] = type
        val version = AppUtils.getAppVersionName()
        hashMap["version"] = version
        val gson = Gson()
        val json = gson.toJson(hashMap)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), json)
        val flowable =
            RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService::class.java)
                .queryRealTimeSingleLogin(requestBody)

        NetHelper.composeThreadToMain(flowable).subscribe(
            object : Observer<BaseObjectBean<RealTimeSingleLoginEntity>> {
                override fun onNext(t: BaseObjectBean<RealTimeSingleLoginEntity>) {
                    // Replies without data are dropped, so block never receives null.
                    t.data?.let { block.invoke(it) }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    fun squeeze(){
        // Stops polling before the manual query; nothing here restarts it, so polling resumes at
        // the next onForeground.
        mDisposable?.dispose()
        query("MANUAL") {
            queryRemainingTimes(it)
        }
    }
    private fun loop(loopLong: Long): Disposable? {
        var observable: Disposable? = null
        observable = Observable.interval(loopLong, TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()
        )
            .subscribe {
                if (AccountUtil.isGuest()) {
                    // Removing the listener keeps onForeground from restarting the loop, so a
                    // guest is not polled until register runs again.
                    AppUtils.unregisterAppStatusChangedListener(mAppStatusChangedListener)
                    observable?.dispose()
                    return@subscribe
                }
                query("TIMER") {
                    // Only a confirmed new-device login ends polling; other replies let the timer
                    // keep ticking.
                    if (it.newDeviceAccess && it.sub != null) {
                        market.sub = it.sub
                        observable?.dispose()
                        AppUtils.unregisterAppStatusChangedListener(mAppStatusChangedListener)
                        queryRemainingTimes(it)
                    }
                }
            }
        return observable
    }

    private fun queryRemainingTimes(it: RealTimeSingleLoginEntity) {
        val viewModel = BmpViewModel()
        viewModel.queryRemainingTimes(object : QueryRemainingTimesCallBack {
            override fun getCount(count: Double) {
            }
        })
    }

    /** Called at app start: from then on the check polls while the app is in the foreground. */
    fun register() {
        AppUtils.unregisterAppStatusChangedListener(mAppStatusChangedListener)
        AppUtils.registerAppStatusChangedListener(mAppStatusChangedListener)
    }

    interface QueryRemainingTimesCallBack{
        fun getCount(count: Double)
    }

    private val mAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            mDisposable = loop(mLoopLong)
        }

        override fun onBackground(activity: Activity?) {
            mDisposable?.dispose()
        }

    }
}
