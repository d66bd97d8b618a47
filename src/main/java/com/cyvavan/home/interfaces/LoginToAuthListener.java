package com.cyvavan.home.interfaces;

/**
 * Result of the one-tap login number check: complete() always comes first, success() only when
 * the number could be fetched.
 */
public interface LoginToAuthListener {

    void success();

    void complete();
}
