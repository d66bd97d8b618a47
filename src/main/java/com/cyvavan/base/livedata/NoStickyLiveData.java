package com.cyvavan.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one held at that moment.
 */
public class NoStickyLiveData<T> extends MutableLiveData<T> {

    /** Counts the values set so far; -1 before the first one. */
    private int mVersion = -1;
    private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.remove(observer);
        if (wrapper == null) {
            mWrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int startVersion = mVersion;
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (mVersion > startVersion) {
                    observer.onChanged(t);
                }
            }
        };
        mWrappers.put(observer, wrapper);
        return wrapper;
    }
}
