/*
 * Holds a page of articles as a list of ContentBean, each with source, title, author, cover URI,
 * send time and its related stocks. sendTime is the only writable article field, so list code can
 * overwrite it in place with display text. Each StockListBean carries the instrument's exchange,
 * market, code and names, plus two slots, contractBean and snapShotQuote, that start null and are
 * filled by setters, so a stock can exist without a contract or quote until one is set. Every
 * stock field has a setter, so a stock can be built or rewritten field by field in code.
 */
package com.cyvavan.home.bean;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.bean.SnapShotQuote;

import java.util.List;

/** A page of real-time articles (hot spots, research, investment references), each with its stocks. */
public class RealTimeBean {
    /**
     * Null when not filled, since nothing here assigns it; check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String realtimeId;
        private String realtimeSource;
        private String realtimeTitle;
        private String realtimeAuthor;
        private String coverUri;
        /** yyyy-MM-dd HH:mm:ss as sent; the lists replace it with the text to show. */
        private String sendTime;
        /**
         * May be null or empty for an article without related stocks.
         */
        private List<StockListBean> stockList;

        public String getRealtimeId() {
            return realtimeId;
        }

        public String getRealtimeSource() {
            return realtimeSource;
        }

        public String getRealtimeTitle() {
            return realtimeTitle;
        }

        public String getRealtimeAuthor() {
            return realtimeAuthor;
        }

        public String getCoverUri() {
            return coverUri;
        }

        public String getSendTime() {
            return sendTime;
        }

        /**
         * Overwrites the sent value in place: after this call getSendTime no longer returns
         * yyyy-MM-dd HH:mm:ss, so any code that parses the raw time must read it first.
         */
        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public List<StockListBean> getStockList() {
            return stockList;
        }

        /** A stock an article relates to; its quote is subscribed while shown. */
        public static class StockListBean {
            /**
             * Exchange and market each come as a type code plus a display name; nothing here
             * checks that the two agree.
             */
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
             * Starts null and is set only through setContractBean.
             */
            private ContractBean contractBean;
            /**
             * Starts null; each setSnapShotQuote call replaces the previous quote whole, with no
             * merging of fields.
             */
            private SnapShotQuote snapShotQuote;

            public ContractBean getContractBean() {
                return contractBean;
            }

            public void setContractBean(ContractBean contractBean) {
                this.contractBean = contractBean;
            }

            public SnapShotQuote getSnapShotQuote() {
                return snapShotQuote;
            }

            public void setSnapShotQuote(SnapShotQuote snapShotQuote) {
                this.snapShotQuote = snapShotQuote;
            }

            public String getExchangeType() {
                return exchangeType;
            }

            public void setExchangeType(String exchangeType) {
                this.exchangeType = exchangeType;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public String getInstrCode() {
                return instrCode;
            }

            public void setInstrCode(String instrCode) {
                this.instrCode = instrCode;
            }

            public String getMarketType() {
                return marketType;
            }

            public void setMarketType(String marketType) {
                this.marketType = marketType;
            }

            public String getMarketName() {
                return marketName;
            }

            public void setMarketName(String marketName) {
                this.marketName = marketName;
            }

            public String getStockCnSimpleName() {
                return stockCnSimpleName;
            }

            public void setStockCnSimpleName(String stockCnSimpleName) {
                this.stockCnSimpleName = stockCnSimpleName;
            }

            public String getStockTcSimpleName() {
                return stockTcSimpleName;
            }

            public void setStockTcSimpleName(String stockTcSimpleName) {
                this.stockTcSimpleName = stockTcSimpleName;
            }

            public String getStockEnSimpleName() {
                return stockEnSimpleName;
            }

            public void setStockEnSimpleName(String stockEnSimpleName) {
                this.stockEnSimpleName = stockEnSimpleName;
            }

            public String getStockCnFullName() {
                return stockCnFullName;
            }

            public void setStockCnFullName(String stockCnFullName) {
                this.stockCnFullName = stockCnFullName;
            }

            public String getStockTcFullName() {
                return stockTcFullName;
            }

            public void setStockTcFullName(String stockTcFullName) {
                this.stockTcFullName = stockTcFullName;
            }

            public String getStockEnFullName() {
                return stockEnFullName;
            }

            public void setStockEnFullName(String stockEnFullName) {
                this.stockEnFullName = stockEnFullName;
            }
        }
    }
}
