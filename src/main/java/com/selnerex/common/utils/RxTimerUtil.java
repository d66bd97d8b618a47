package com.selnerex.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer whose ticks run on the main thread. Starting it again replaces the running
 * one.
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    private Disposable mDisposable;

    /** Ticks every milliseconds, the first one after one period; number counts from 0. */
    public void interval(long milliseconds, IRxNext next) {
        cancel();
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) {
                        next.doNext(number);
                    }
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
