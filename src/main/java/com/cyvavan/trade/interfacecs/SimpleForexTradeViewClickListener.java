package com.cyvavan.trade.interfacecs;

/**
 * Button clicks of the forex trade view; each does nothing until a screen overrides the buttons it
 * shows.
 */
public class SimpleForexTradeViewClickListener {

    public void onClickBuy() {
    }

    public void onClickSell() {
    }

    public void onClickModOrder() {
    }

    public void onClickDeleteOrder() {
    }

    public void onClickModHoldings() {
    }

    public void onClickPendingOrder() {
    }
}
