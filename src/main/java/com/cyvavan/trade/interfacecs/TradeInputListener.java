package com.cyvavan.trade.interfacecs;

/**
 * Told when a forex order input changes. type: 1 quantity, 2 stop loss, 3 take profit; value is
 * the field's text.
 */
public interface TradeInputListener {
    void onInput(int type, String value);
}
