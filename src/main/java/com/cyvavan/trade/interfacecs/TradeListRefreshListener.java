package com.cyvavan.trade.interfacecs;

/**
 * End of a trade list refresh. The list reports its outcome (success, error or timeout); each
 * outcome also ends in onRefreshFinish and then onRefreshComplete, for screens that only stop their
 * refresh indicator.
 */
public interface TradeListRefreshListener {

    default void onSuccess() {
        onRefreshFinish();
    }

    default void onError() {
        onRefreshFinish();
    }

    default void onTimeout() {
        onRefreshFinish();
    }

    default void onRefreshFinish() {
        onRefreshComplete();
    }

    default void onRefreshComplete() {
    }
}
