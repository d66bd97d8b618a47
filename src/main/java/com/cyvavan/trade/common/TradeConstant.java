package com.cyvavan.trade.common;

/**
 * Kinds of trade accounts, stock markets and profit shares that the trade screens pass around and
 * put in intents.
 */
public final class TradeConstant {

    private TradeConstant() {
    }

    /** Account kinds of the open-account, password and login screens (LoginType STOCK is SECURITIES). */
    public enum OpenAccountType {
        FUTURES, SECURITIES, FUND, FOREX
    }

    /** The trade account a market is traded with; AccountUtil lists the accounts of each. */
    public enum TradeAccountType {
        HK_STOCK, US_STOCK, FUTURES, FUND, FOREX
    }

    /** The stock market of a stock login or stock account panel. */
    public enum StockType {
        HK_STOCK, US_STOCK
    }

    /** Which total the profit share picture shows. */
    public enum FloatingProfitType {
        TOTAL_PROFIT, FUTURES_PROFIT, HK_PROFIT, US_PROFIT
    }
}
