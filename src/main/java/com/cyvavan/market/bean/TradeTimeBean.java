package com.cyvavan.market.bean;

import java.util.List;

/**
 * Trading sessions of one day (yyyyMMdd) for HK stocks, US stocks and futures.
 */
public class TradeTimeBean {
    private String date;
    private List<ProductBean> hkStock;
    private List<ProductBean> usStock;
    private List<ProductBean> future;

    public String getDate() {
        return date;
    }

    public List<ProductBean> getHkStock() {
        return hkStock;
    }

    public List<ProductBean> getUsStock() {
        return usStock;
    }

    public List<ProductBean> getFuture() {
        return future;
    }

    /** The products of one exchange. */
    public static class ProductBean {
        private String exchangeType;
        private List<TradeDateBean> tradeDate;

        public String getExchangeType() {
            return exchangeType;
        }

        public List<TradeDateBean> getTradeDate() {
            return tradeDate;
        }
    }
}
