package com.selnerex.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threading of network observables: the request runs on the IO scheduler and its result is
 * delivered on the main thread.
 */
public class NetHelper {

    private NetHelper() {
    }

    public static <T> Observable<T> composeThreadToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
