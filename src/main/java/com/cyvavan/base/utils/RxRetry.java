package com.cyvavan.base.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes after an error up to maxRetries times, one second apart, then passes
 * the error on. The count belongs to the instance, so use a new one per subscription.
 */
public class RxRetry implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final long RETRY_DELAY_MILLIS = 1000;

    private final int maxRetries;
    private int retryCount;

    public RxRetry(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            if (++retryCount <= maxRetries) {
                return Observable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
