/*
 * Holds a list of view points, each a title plus its recommended stocks. StockListBean here has
 * the same fields as RealTimeBean's stock type but is a separate class, so one can't be passed
 * where the other is expected. Only snapShotQuote has a setter; every other field has just a
 * getter and keeps the value it was filled with.
 */
package com.cyvavan.home.bean;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.bean.SnapShotQuote;

import java.util.List;

/** Daily stock picks (view points), each with the stocks it recommends. */
public class ViewPointBean {
    /**
     * Null when not filled, since nothing here assigns it; check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String title;
        /**
         * May be null or empty for a view point without stocks.
         */
        private List<StockListBean> stockList;

        public String getTitle() {
            return title;
        }

        public List<StockListBean> getStockList() {
            return stockList;
        }

        public static class StockListBean {
            private String exchangeType;
            private String exchangeName;
            private String instrCode;
            private String marketType;
            private String marketName;
            /**
             * Names come in simple and full forms, each in three variants (Cn, Tc, En); choosing
             * one by language is left to the caller.
             */
            private String stockCnSimpleName;
            private String stockTcSimpleName;
            private String stockEnSimpleName;
            private String stockCnFullName;
            private String stockTcFullName;
            private String stockEnFullName;
            /**
             * No setter, so unlike RealTimeBean's stock the contract can't be attached later in
             * code; getContractBean returns null when it was never filled.
             */
            private ContractBean contractBean;
            private SnapShotQuote snapShotQuote;

            public ContractBean getContractBean() {
                return contractBean;
            }

            public SnapShotQuote getSnapShotQuote() {
                return snapShotQuote;
            }

            /**
             * Each call replaces the previous quote whole; this is the only stock field that can
             * change after the object is filled.
             */
            public void setSnapShotQuote(SnapShotQuote snapShotQuote) {
                this.snapShotQuote = snapShotQuote;
            }

            public String getExchangeType() {
                return exchangeType;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public String getInstrCode() {
                return instrCode;
            }

            public String getMarketType() {
                return marketType;
            }

            public String getMarketName() {
                return marketName;
            }

            public String getStockCnSimpleName() {
                return stockCnSimpleName;
            }

            public String getStockTcSimpleName() {
                return stockTcSimpleName;
            }

            public String getStockEnSimpleName() {
                return stockEnSimpleName;
            }

            public String getStockCnFullName() {
                return stockCnFullName;
            }

            public String getStockTcFullName() {
                return stockTcFullName;
            }

            public String getStockEnFullName() {
                return stockEnFullName;
            }
        }
    }
}
