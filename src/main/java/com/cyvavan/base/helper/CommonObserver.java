package com.cyvavan.base.helper;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks all do nothing by default, so a subscriber overrides only the ones it
 * needs. Errors that are not handled are logged.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.eTag("CommonObserver", e);
    }

    @Override
    public void onComplete() {
    }
}
