package com.cyvavan.home.interfaces;

/**
 * Clicks on a rule input box: its right-hand text (send code) and its show/hide password eye.
 */
public interface OnRuleInputListener {

    void onClickTvRight();

    void changeCipherText(boolean isShow);
}
