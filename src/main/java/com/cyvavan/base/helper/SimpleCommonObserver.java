package com.cyvavan.base.helper;

/**
 * A CommonObserver that hands each item to action.
 */
public abstract class SimpleCommonObserver<T> extends CommonObserver<T> {

    @Override
    public void onNext(T t) {
        action(t);
    }

    public abstract void action(T t);
}
