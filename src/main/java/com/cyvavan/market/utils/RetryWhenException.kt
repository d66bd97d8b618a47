/*
 * Used as a retryWhen handler: each error waits milliSeconds and then resubscribes, until count
 * attempts are used up, after which the error is passed on.
 */
package com.cyvavan.market.utils

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * 功能描述: retryWhen retryWhen重试操作符
 */
class RetryWhenException(
    // 重试次数
    private val count: Int = 3,
    // 重试间隔
    private val milliSeconds: Long = 500
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Kept on the instance and never reset, so one instance shared by several streams shares one
     * counter.
     */
    private var index = 0

    override fun apply(throwableObservable: Observable<Throwable>): ObservableSource<*> {
        return throwableObservable.flatMap { throwable ->
            LogUtils.iTag("tag_share_option", throwable.message)
            // With count 3: the first error makes index 1 and retries, the second makes 2 and
            // retries, and the third makes 3 and fails, giving three subscriptions in all.
            if (++index < count) {
                Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
            } else Observable.error(throwable)
        }
    }

}
